/*
 * Asks a live stream for a photo frame over the chat socket and records that request with the shot
 * tracker, all on the given dispatcher. Before the first capture of a stream that is not yet in
 * broadcastRepo.idSet, the photographer signs the model release and the stream id is stored, so
 * later captures skip signing. Any exception is returned as a failed Result rather than thrown.
 */
package com.evritro.app.feature_live_streams.domain.usecase

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_broadcast.data.repo.StreamShotTracker
import com.evritro.app.feature_broadcast.domain.models.StreamShotEvent
import com.evritro.app.feature_live_streams.data.remote.model.socket.TakePhotoEvent
import com.evritro.app.feature_model_release.data.ModelReleaseRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import socket.SocketChatRepositoryImpl

class CapturePhotoUseCase(
    private val socketChatRepo: SocketChatRepositoryImpl,
    private val broadcastRepo: BroadcastRepoImpl,
    private val modelRelease: ModelReleaseRepositoryImpl,
    private val streamShotTracker: StreamShotTracker,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(streamId: String, clientId: String) =
        withContext(dispatcher) {
            try {
                // Signing runs before the id is added, so if signing throws, the id stays out of
                // the set and the next capture signs again.
                if (streamId !in broadcastRepo.idSet) {
                    modelRelease.signByPhotographer(streamId)
                    broadcastRepo.idSet.add(streamId)
                }
                // clientId is sent as the frameId, and the tracker logs that same id, so the
                // request and its tracking event can be matched.
                socketChatRepo.emit(
                    event = TakePhotoEvent(streamId = streamId, frameId = clientId),
                )

                streamShotTracker.trackEvent(
                    streamId = streamId,
                    frameId = clientId,
                    event = StreamShotEvent.FRAME_REQUESTED_ON_DEVICE)

                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
}
