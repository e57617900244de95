/*
 * Throttles camera frames and sends only accepted ones to AsyncSaveAction on the Default
 * dispatcher.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import android.hardware.camera2.CameraCharacteristics
import android.media.Image
import app.camera.RelativeOrientation
import com.evritro.app.common.utils.extensions.launch
import kotlinx.coroutines.Dispatchers

class ImageAvailableListener(
    private val fragment: BroadcastFrag,
    private val relativeOrientation: RelativeOrientation,
    private val characteristics: CameraCharacteristics?
) {

    fun onImageAvailable(image: Image) {
        // A null characteristics value throws here, before any frame is checked.
        val cameraCharacteristics = characteristics!!

        // Drop frames that arrive within 480 ms of the last processed frame
        if (fragment.frameCounter.get() < image.timestamp) {
            // frameCounter holds the earliest timestamp that will be accepted, in nanoseconds.
            // Example: a frame at 1,000,000,000 sets it to 1,480,000,000, so a frame at
            // 1,400,000,000 is closed and one at 1,500,000,000 is kept. An equal timestamp is also
            // dropped.
            fragment.frameCounter.set(image.timestamp + 480000000L)
            fragment.launch(Dispatchers.Default) {
                AsyncSaveAction(
                    fragment,
                    image,
                    relativeOrientation,
                    cameraCharacteristics
                ).execute()
            }
        } else {
            // Closing a dropped image hands its buffer back to the reader; accepted images are
            // passed on unclosed.
            image.close()
        }
    }
}
