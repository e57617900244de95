/*
 * Builds a chat result that flips the chat visibility of the first live-stream item in the current
 * UI state.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import videopager.ChatMuteResult
import app.livestream.ui.LiveStreamItemUiModel

internal fun VideoPagerViewModel.onChatResult(): ChatMuteResult {
    return with(uiState.value) {
        // Throws IllegalArgumentException if items is null, holds no LiveStreamItemUiModel, or
        // that item's flag is null.
        val visible = requireNotNull(items?.filterIsInstance<LiveStreamItemUiModel>()?.firstOrNull()?.isChatVisible)
        ChatMuteResult(isVisible = visible.not())
    }
}
