/*
 * Schedules auto-play for the first list item, but only while no stream is playing and that item
 * is a live-stream UI model.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import app.livestream.ui.LiveStreamItemUiModel

class AutoPlayHandler(private val viewModel: VideoPagerViewModel) {
    suspend operator fun invoke(list: List<Any?>) {
        if (viewModel.currentPlayingStream == null && list.isNotEmpty()) {
            // A first element of any other type skips scheduling, and later elements are never
            // checked.
            val singleOrNull = (list.first() as? LiveStreamItemUiModel)
            if (singleOrNull != null) {
                viewModel.scheduleAutoPlay(singleOrNull.stream, 6000L)
            }
        }
    }
}
