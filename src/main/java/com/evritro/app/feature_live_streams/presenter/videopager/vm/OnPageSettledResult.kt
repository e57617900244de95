/*
 * Points the shared player at the page that has settled and returns a result holding that index.
 * If there is no player, it only returns the result. If the player is already on that media item
 * and playing, it is left alone; otherwise it seeks to the item, sets playWhenReady and prepares
 * it.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import videopager.PageSettledEvent
import videopager.PageSettledResult
import androidx.media3.common.C
import timber.log.Timber

internal fun VideoPagerViewModel.onPageSettledResult(pageSettledEvent: PageSettledEvent): PageSettledResult {
    val pageIndex = pageSettledEvent.index
    uiState.value.player?.player?.run {
        Timber.d("playMediaAt $pageIndex")
        when (currentMediaItemIndex) {
            pageIndex -> {
                // The page is already playing, nothing to restart
                when (isPlaying) {
                    true -> {}
                    else -> {
                        // C.TIME_UNSET seeks to the item's default start position; for example,
                        // settling on index 2 while item 2 is paused restarts item 2 from there.
                        seekTo(pageIndex, C.TIME_UNSET)
                        playWhenReady = true
                        prepare()
                    }
                }
            }
            else -> {
                seekTo(pageIndex, C.TIME_UNSET)
                playWhenReady = true
                prepare()
            }
        }
    }
    return PageSettledResult(index = pageIndex)
}
