/*
 * Toggles sound by reading the first live-stream item's soundEnabled flag, setting the player's
 * volume to the opposite state, and returning whether audio is now muted.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import videopager.SoundResult
import app.livestream.ui.LiveStreamItemUiModel

internal fun VideoPagerViewModel.onSoundResult(): SoundResult {
    return with(uiState.value) {
        val enableSound = requireNotNull(
            items
                ?.filterIsInstance<LiveStreamItemUiModel>()
                ?.firstOrNull()?.soundEnabled
        ).not()
        // Throws if no player is set. For example, soundEnabled true gives enableSound false,
        // volume 0f and audioMuted true.
        requireNotNull(player).player.volume = when (enableSound) {
            true -> 1f
            false -> 0f
        }
        SoundResult(audioMuted = !enableSound)
    }
}
