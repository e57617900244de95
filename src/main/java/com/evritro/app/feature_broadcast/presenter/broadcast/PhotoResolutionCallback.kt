package com.evritro.app.feature_broadcast.presenter.broadcast

import android.hardware.camera2.CameraCharacteristics
import android.media.ImageReader
import app.camera.CameraViewModel

/**
 * Gets the full-resolution camera frames and hands each to the frame archive.
 */
class PhotoResolutionCallback(
    private val fragment: BroadcastFrag,
    private val relativeOrientation: CameraViewModel,
    private val characteristics: CameraCharacteristics?
) : ImageReader.OnImageAvailableListener {
    override fun onImageAvailable(reader: ImageReader) {
        val image = reader.acquireLatestImage() ?: return
        ImageAvailableListener(fragment, relativeOrientation, characteristics).onImageAvailable(image)
    }
}
