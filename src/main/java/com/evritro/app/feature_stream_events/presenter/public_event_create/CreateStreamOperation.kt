/*
 * Builds a stream event from the view model, validates it and, if validation passes, creates the
 * event. On success it stores the new id, clears loading and passes the event back to the view
 * model. On failure it clears loading and sends an error event.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_create

import publicstream.ErrorEvent
import app.streamevent.model.StreamEventData
import com.evritro.app.common.utils.flatMapResult

suspend fun createStreamOperation(viewModel: CreatePublicStreamViewModel) {
    val stream = CreatePublicStreamViewModel.buildStreamEvent(viewModel)
    val streamWithParticipants =
        viewModel.validateStreamInfo.validate(stream, null)

    // createEvent gets the validated event; a failure from either step ends in onFailure.
    streamWithParticipants.flatMapResult { streamEventData: StreamEventData ->
        viewModel.createStreamEvent.createEvent(streamEventData)
    }.onSuccess {
        viewModel.streamId = it.id
        viewModel.setLoading(false)
        viewModel.onStreamEventLoaded(streamEvent = it)
    }.onFailure {
        viewModel.setLoading(false)
        viewModel.sendEvent(ErrorEvent(it))
    }
}
