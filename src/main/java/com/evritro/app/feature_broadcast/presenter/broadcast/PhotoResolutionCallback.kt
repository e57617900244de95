/*
 * Receives full-resolution frames from the RTMP camera and passes each to ImageAvailableListener,
 * together with the fragment, orientation and possibly null characteristics.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import android.hardware.camera2.CameraCharacteristics
import android.media.Image
import app.camera.RelativeOrientation
import rtmp.RtmpCamera

/**
 * Gets the full-resolution camera frames and hands each to the frame archive.
 */
class PhotoResolutionCallback(
    private val fragment: BroadcastFrag,
    private val relativeOrientation: RelativeOrientation,
    private val characteristics: CameraCharacteristics?
) : RtmpCamera.PhotoListener {
    /**
     * A new ImageAvailableListener is built for every image rather than kept in a field.
     */
    override fun onImageAvailable(image: Image) {
        ImageAvailableListener(fragment, relativeOrientation, characteristics).onImageAvailable(image)
    }
}
