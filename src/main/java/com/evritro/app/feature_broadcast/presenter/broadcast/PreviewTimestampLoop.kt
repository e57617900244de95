/*
 * Polls the preview's frame timestamp and draws it onto the outgoing stream as an overlay sized to
 * the video encoder's width and height. It uses the same 0.1 s scaling as saved photos.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import com.evritro.app.common.utils.renderBinaryCodeOverlay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class PreviewTimestampLoop(
    private val frag: BroadcastFrag,
) {
    // Every 100 ms, draws the preview's timestamp onto the stream while the scope is active.
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(100L)
            val surfaceTexture = frag.binding.previewView.surfaceTexture
            // A null texture skips only this tick, and the loop keeps polling.
            if (surfaceTexture != null) {
                // For example, 5000000000 ns becomes 50, which is 5.0 s in 0.1 s units.
                val timestamp = surfaceTexture.timestamp / 100000000 % 1000000
                frag.streamFilter.renderBinaryCodeOverlay(
                    resolutionX = frag.rtmpCamera1.videoEncoder.width,
                    resolutionY = frag.rtmpCamera1.videoEncoder.height,
                    pts = timestamp.toInt()
                )
            }
        }
    }
}
