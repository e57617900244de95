package com.evritro.app.feature_broadcast.presenter.broadcast

import app.broadcast.flow.ErrorState
import app.broadcast.flow.LoadingState
import kotlinx.coroutines.flow.FlowCollector
import ui.ErrorResult
import ui.Loading
import ui.SuccessResult

/**
 * Once the broadcaster has joined the voice room as speaker, starts the stream with the listeners'
 * code, which viewers join the room with.
 */
class ListenerCollector(
    private val viewModel: BroadcastViewModel,
    private val listenerCode: String
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is Loading -> viewModel.broadcastState.value = LoadingState
            is ErrorResult -> viewModel.broadcastState.value = ErrorState(value.message)
            is SuccessResult, Unit -> CreateStreamAction(viewModel, listenerCode).execute()
        }
    }
}
