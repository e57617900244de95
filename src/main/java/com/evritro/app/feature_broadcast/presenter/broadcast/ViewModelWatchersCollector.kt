/*
 * Reads the socket's disconnect-events flow through the view model, keeps only watcher-count items
 * and feeds them to WatchersNumberUpdater. collectLatest cancels an unfinished update when a newer
 * count arrives.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import com.evritro.app.common.socket.data.model.StreamWatchersNumber
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

internal class ViewModelWatchersCollector(
    private val frag: BroadcastFrag,
) {
    suspend fun run() {
        val viewModel = frag.viewModel
        viewModel.observeChatMessages.repository.socket.disconnectEvents.filterIsInstance<StreamWatchersNumber>()
            .collectLatest(WatchersNumberUpdater(frag))
    }
}
