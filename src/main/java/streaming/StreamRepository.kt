package streaming

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl

/**
 * Gives the broadcast screen the room SDK to mute the local microphone.
 */
class StreamRepository(broadcastRepoImpl: BroadcastRepoImpl) {
    val repository: BroadcastRepoImpl = broadcastRepoImpl
}
