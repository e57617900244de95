package lobby

import app.profile.state.UiState
import app.stream.participants.EventParticipantsState

/**
 * The public stream lobby: the invited participants and whether all of them accepted, which is
 * when the host may start.
 */
data class PublicStreamLobbyState(
    val loading: Boolean,
    val participants: EventParticipantsState,
    val allPromotersVerified: Boolean,
) : UiState {
    val participantsState: EventParticipantsState get() = participants
    val isStartEnabled: Boolean get() = allPromotersVerified && !loading
}
