/*
 * Sets the streamer's audio on or off to match newValue. The fragment's mic icon is updated
 * afterwards, so the icon changes only after the audio state does.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

class MicrophoneToggleCollector(private val fragment: BroadcastFrag) {
    suspend operator fun invoke(newValue: Boolean) {
        if (newValue) fragment.rtmpCamera1.streamer.audioEnabled = true
        else fragment.rtmpCamera1.streamer.audioEnabled = false
        fragment.updateMicIcon(newValue)
    }
}
