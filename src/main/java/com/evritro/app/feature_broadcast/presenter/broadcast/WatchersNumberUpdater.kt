/*
 * Shows each received watcher count as decimal text in the fragment's counter view; for example, a
 * count of 42 is shown as "42".
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import com.evritro.app.common.socket.data.model.StreamWatchersNumber

internal class WatchersNumberUpdater(
    private val frag: BroadcastFrag,
) : suspend (StreamWatchersNumber) -> Unit {
    override suspend fun invoke(value: StreamWatchersNumber) {
        frag.binding.watchersCountText.text = value.number.toString()
    }
}
