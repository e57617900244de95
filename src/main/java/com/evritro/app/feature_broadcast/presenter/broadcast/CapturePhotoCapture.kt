package com.evritro.app.feature_broadcast.presenter.broadcast

import com.evritro.app.feature_live_streams.domain.usecase.CapturePhotoUseCase

/**
 * Requests the photo of a frame of a stream.
 */
suspend fun CapturePhotoUseCase.capture(streamId: String, frameId: String) = invoke(streamId, frameId)
