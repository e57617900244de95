/*
 * Captures a photo for a stream and frame, then logs to analytics whether it worked.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import app.analytics.AnalyticsLogger

class FrameIdGeneratedAction(
    private val viewModel: BroadcastViewModel,
    private val streamId: String,
    private val frameId: String,
) {

    suspend fun execute() {
        try {
            // getOrThrow turns a failed Result into an exception, so the catch logs it as a
            // failure.
            viewModel.capturePhotoUseCase.capture(streamId, frameId).getOrThrow()
            AnalyticsLogger.logTakePicture(streamId, true)
        } catch (e: Exception) {
            AnalyticsLogger.logTakePicture(streamId, false)
        }
    }
}
