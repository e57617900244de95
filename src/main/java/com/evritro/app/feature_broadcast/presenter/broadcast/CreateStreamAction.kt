/*
 * Reads the event id from saved state, then collects that event's stream flow for streamId with a
 * collector tagged 0.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import app.broadcast.flow.StreamStateCollector

class CreateStreamAction(private val viewModel: BroadcastViewModel, private val streamId: String) {

    suspend fun execute() {
        // Throws if no eventId was saved.
        val eventId = viewModel.savedStateHandle.get<String>("eventId")!!

        viewModel.broadcastRepository.stream(eventId, streamId).collect(StreamStateCollector(viewModel, 0))
    }
}
