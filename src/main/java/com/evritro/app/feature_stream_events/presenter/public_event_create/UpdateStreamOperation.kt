/*
 * Builds a stream event from the view model, validates it and, if validation passes, sends it as
 * an update for the given streamId. On success it sets the view model's streamId to null, clears
 * loading and passes the returned event back. On failure it clears loading and sends an error
 * event.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_create

import publicstream.ErrorEvent
import app.streamevent.model.StreamEventData
import com.evritro.app.common.utils.flatMapResult

suspend fun updateStreamOperation(viewModel: CreatePublicStreamViewModel, streamId: String) {
    val stream = CreatePublicStreamViewModel.buildStreamEvent(viewModel)
    val streamWithParticipants =
        viewModel.validateStreamInfo.validate(stream, null)

    // The validated event feeds the update call; a failure from either step ends in onFailure.
    streamWithParticipants.flatMapResult { streamEventData: StreamEventData ->
        viewModel.updateStreamEvent.invoke(streamId, streamEventData, null)
    }.onSuccess {
        viewModel.streamId = null
        viewModel.setLoading(false)
        viewModel.onStreamEventLoaded(streamEvent = it)
    }.onFailure {
        viewModel.setLoading(false)
        viewModel.sendEvent(ErrorEvent(it))
    }
}
