package com.evritro.app.feature_stream_events.presenter.public_event_create

import events.ErrorEvent
import app.streamevent.model.StreamEventData
import com.evritro.app.common.utils.flatMapResult

suspend fun createStreamOperation(viewModel: CreatePublicStreamViewModel) {
    val stream = viewModel.buildStreamEvent()
    val streamWithParticipants =
        viewModel.participantUseCase.getParticipants(stream, null)

    // createEvent gets the participants result; a failure from either step ends in onFailure.
    flatMapResult({ streamEventData: StreamEventData ->
        viewModel.eventUseCase.createEvent(streamEventData)
    }, streamWithParticipants).onSuccess {
        // streamId is assigned before onStreamEventLoaded runs.
        viewModel.streamId = it.id
        viewModel.setLoading(false)
        viewModel.onStreamEventLoaded(streamEvent = it)
    }.onFailure {
        viewModel.setLoading(false)
        viewModel.sendEvent(ErrorEvent(it))
    }
}
