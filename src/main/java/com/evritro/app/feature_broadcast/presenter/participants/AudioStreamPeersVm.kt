package com.evritro.app.feature_broadcast.presenter.participants

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import audiostream.ParticipantsRepository
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastJoinUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import live.hms.video.sdk.models.HMSPeer
import model.CollectionRole
import model.ForcedRole
import model.RoleUi
import model.SpeakerRole

/** One peer of the voice room as the peers sheet lists it. */
data class PeerItem(
    val userId: String,
    val name: String,
    val role: RoleUi,
    val isLocal: Boolean,
)

/**
 * The peers of the voice room, filtered by the query the sheet writes to [state] under "query",
 * and the use case that moves a peer to another role.
 */
class AudioStreamPeersVm(
    val state: SavedStateHandle,
    participantsRepository: ParticipantsRepository,
    val joinUseCase: BroadcastJoinUseCase,
) : ViewModel() {

    val peers: Flow<List<PeerItem>> = combine(
        participantsRepository.store.participants,
        state.getStateFlow<CharSequence?>("query", null),
    ) { peers, query ->
        val text = query?.toString()?.trim().orEmpty()
        peers.filter { text.isEmpty() || it.name.contains(text, ignoreCase = true) }
            .map { it.toPeerItem() }
    }

    private fun HMSPeer.toPeerItem() = PeerItem(
        userId = peerID,
        name = name,
        role = when (hmsRole.name) {
            SpeakerRole.name -> SpeakerRole
            ForcedRole.name -> ForcedRole
            else -> CollectionRole
        },
        isLocal = isLocal,
    )
}
