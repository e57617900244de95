/*
 * Sends the built StreamEventData for the view model's stream through promoterRepository with
 * wallpaper passed as null. It returns the resulting StreamEvent result to UpdateStreamAction.
 */
package com.evritro.app.feature_stream_events.presenter.scheduled_event_update

import com.evritro.app.common.models.domain.StreamEvent
import app.streamevent.model.StreamEventData

class UpdateStreamResultAction(
    private val viewModel: UpdateScheduledStreamViewModel,
) {
    suspend operator fun invoke(data: StreamEventData): Result<StreamEvent> {
        return viewModel.promoterRepository(
            streamId = viewModel.streamId,
            data = data,
            wallpaper = null,
        )
    }
}
