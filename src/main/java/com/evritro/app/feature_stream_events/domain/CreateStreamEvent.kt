/*
 * Creates a stream event through the repository, then finishes the image step through
 * UpdateStreamEvent when the request carries an image. Both steps run inside the injected scope's
 * coroutine context.
 */
package com.evritro.app.feature_stream_events.domain

import app.streamevent.model.StreamEventData
import com.evritro.app.common.utils.flatMapResult
import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class CreateStreamEvent(
    private val scope: CoroutineScope,
    private val repo: BroadcastRepoImpl,
    private val updateStreamEvent: UpdateStreamEvent
) {

    suspend operator fun invoke(request: StreamEventData) =
        withContext(scope.coroutineContext) {
            // If creation fails, its result is returned and the update step is not run.
            repo.createStreamEvent(request).flatMapResult { event ->
                // The image is uploaded in a second step, once the event exists
                if (request.image != null) {
                    // Sends the same request again, keyed by the id the repository assigned, and
                    // its result becomes the overall result.
                    updateStreamEvent(event.id, request, null)
                } else {
                    Result.success(event)
                }
            }
        }

    suspend fun createEvent(request: StreamEventData) = invoke(request)
}
