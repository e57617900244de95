package audiostream

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flow
import live.hms.video.sdk.HMSSDK
import live.hms.video.sdk.models.HMSPeer

/** The peers of the live audio room the app is in. */
class ParticipantsRepository(hmsSdk: HMSSDK) {
    val store = ParticipantsStore(hmsSdk)
}

class ParticipantsStore(private val hmsSdk: HMSSDK) {
    /**
     * The room's peers, read from the SDK every second while collected. The SDK keeps one object
     * per peer and changes its role in place, so a change is told by the peers' ids and roles.
     */
    val participants: Flow<List<HMSPeer>> = flow {
        while (true) {
            emit(hmsSdk.getPeers())
            delay(1000L)
        }
    }.distinctUntilChangedBy { peers -> peers.map { it.peerID to it.hmsRole.name } }
}
