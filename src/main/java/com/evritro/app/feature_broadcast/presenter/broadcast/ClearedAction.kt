/*
 * Stops the broadcast by collecting the stop use case's flow with StopResultCollector until the
 * flow ends.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import broadcastflow.StopResultCollector

class ClearedAction(private val viewModel: BroadcastViewModel) {

    suspend fun execute() {
        viewModel.broadcastStopUseCase.stop().collect(StopResultCollector)
    }
}
