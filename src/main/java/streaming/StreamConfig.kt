package streaming

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl

/**
 * Gives the broadcast screen the room SDK to read whether the local microphone is muted.
 */
class StreamConfig(val repository: BroadcastRepoImpl)
