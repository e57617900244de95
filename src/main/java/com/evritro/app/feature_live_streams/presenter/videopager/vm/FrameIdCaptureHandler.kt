/*
 * Captures a photo for the stream and frame carried by a leave event and turns the outcome into a
 * result object: CaptureSuccess, or a FailureEvent wrapping the error.
 */
package com.evritro.app.feature_live_streams.presenter.videopager.vm

import events.CaptureSuccess
import events.FailureEvent
import events.LeaveEvent

import app.analytics.AnalyticsLogger

import timber.log.Timber

class FrameIdCaptureHandler(private val viewModel: VideoPagerViewModel) {
    suspend operator fun invoke(event: LeaveEvent): Any {
        val streamId = event.stream.id
        val frameId = event.frameId
        Timber.tag("Capture").d("toFrameIdGenerated() streamId:"+streamId+", frameId:"+frameId)
        return try {
            // getOrThrow rethrows a failed result, so use-case failures reach the catch below
            // along with any other exception.
            viewModel.capturePhotoUseCase.invoke(streamId, frameId).getOrThrow()
            AnalyticsLogger.logTakePicture(streamId, true)
            Timber.tag("Capture").d("capturePhotoUseCase success")
            CaptureSuccess
        } catch (e: Exception) {
            Timber.tag("Capture").d("capturePhotoUseCase Error")
            Timber.tag("Capture").e(e)
            // The attempt is logged to analytics either way, with false here and true on success.
            AnalyticsLogger.logTakePicture(streamId, false)
            FailureEvent(e)
        }
    }
}
