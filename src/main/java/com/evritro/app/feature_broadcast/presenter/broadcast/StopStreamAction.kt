/*
 * Stops the given stream, then stops the broadcast, and discards whatever either flow emits.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import kotlinx.coroutines.flow.collect

class StopStreamAction(private val viewModel: BroadcastViewModel, private val streamId: String) {

    suspend fun execute() {
        viewModel.broadcastRepositoryUseCase.stopStream(streamId).collect()
        // This runs only after the stream-stop flow has finished.
        viewModel.broadcastStopUseCase.stop().collect()
    }
}
