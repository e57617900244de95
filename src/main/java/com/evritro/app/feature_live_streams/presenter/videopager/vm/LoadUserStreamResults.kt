/*
 * Builds a result listing the exiting user's running stream as its only item, after handing that
 * item to any current player.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import contract.ExitEvent
import contract.StreamsLoaded
import app.livestream.ui.LiveStreamItemUiModel
import com.evritro.app.feature_live_streams.presenter.player.models.PlayerState

/**
 * A failed or empty lookup gives an empty list, not an error.
 */
internal suspend fun VideoPagerViewModel.loadUserStreamResults(event: ExitEvent): StreamsLoaded =

    getRunningLiveStream(event.userId).getOrNull().let { stream ->

        val items = stream?.let { listOf(it) }
            .orEmpty()
            .map { LiveStreamItemUiModel(stream = it) }

        // Skipped when no player exists; the saved player state may be null.
        viewStateHolder.state.value.stream
            ?.also { it.setUpWith(items.map { item -> item.toDetails() }, savedStateHandle.handle.get("player_state") as PlayerState?) }
            ?.playbackState
            ?.position

        StreamsLoaded(items, 0)
    }
