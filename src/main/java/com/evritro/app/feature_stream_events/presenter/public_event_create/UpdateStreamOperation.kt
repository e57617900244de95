package com.evritro.app.feature_stream_events.presenter.public_event_create

import events.ErrorEvent
import app.streamevent.model.StreamEventData
import com.evritro.app.common.utils.flatMapResult

suspend fun updateStreamOperation(viewModel: CreatePublicStreamViewModel, streamId: String) {
    val stream = viewModel.buildStreamEvent()
    val streamWithParticipants =
        viewModel.participantUseCase.getParticipants(stream, null)

    // The participants result feeds the update call; a failure from either step ends in onFailure.
    flatMapResult({ streamEventData: StreamEventData ->
        viewModel.userUseCase.invoke(streamId, streamEventData, null)
    }, streamWithParticipants).onSuccess {
        // After an update, streamId goes back to null, unlike create, which stores the returned
        // id.
        viewModel.streamId = null
        viewModel.setLoading(false)
        viewModel.onStreamEventLoaded(streamEvent = it)
    }.onFailure {
        viewModel.setLoading(false)
        viewModel.sendEvent(ErrorEvent(it))
    }
}
