/*
 * Seeks to the start of the first loaded stream unless a seek is already pending.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import contract.StreamsLoaded
import app.livestream.ui.LiveStreamItemUiModel

internal suspend fun VideoPagerViewModel.seekToFirstStream(event: StreamsLoaded) {
    // A first item of another type is ignored.
    if (pendingSeek == null && event.items.isNotEmpty()) {
        (event.items.first() as? LiveStreamItemUiModel)?.let { seekTo(it.stream, 0L) }
    }
}
