package com.evritro.app.feature_broadcast.presenter.broadcast

import flows.TransformedFlow
import kotlinx.coroutines.flow.collectLatest

internal class ViewModelWatchersCollector(
    private val frag: BroadcastFrag,
) {
    suspend fun run() {
        val viewModel = frag.viewModel
        // collectLatest cancels an in-progress update when a newer count arrives.
        TransformedFlow(viewModel.socketRepository.socketClient.messages, viewModel, 5)
            .collectLatest(WatchersNumberUpdater(frag))
    }
}
