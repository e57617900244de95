package audiostream

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_broadcast.domain.usecase.JoinAudioStreamUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Joins the live audio room of a stream as a listener. Emits true once joined, null when the
 * stream has no audio room, false when joining failed.
 */
class AudioStreamUseCase(
    private val broadcastRepo: BroadcastRepoImpl,
    private val joinAudioStream: JoinAudioStreamUseCase,
) {
    operator fun invoke(streamId: String): Flow<Boolean?> = flow<Boolean?> {
        val roomCode = broadcastRepo.findStreamById(streamId).getOrNull()?.audioLink
        if (roomCode.isNullOrBlank()) {
            emit(null)
            return@flow
        }
        joinAudioStream(roomCode).collect { emit(true) }
    }.catch { emit(false) }
}
