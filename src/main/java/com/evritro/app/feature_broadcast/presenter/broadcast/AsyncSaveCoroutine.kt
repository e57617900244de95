/*
 * Saves one camera frame to a file, stamps EXIF orientation into it and hands the file with a
 * short timestamp to the fragment's upload candidates. The EXIF write comes after the save and
 * before the hand-off, so the queued file already carries its orientation.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import android.hardware.camera2.CameraCharacteristics
import android.media.Image
import app.camera.RelativeOrientation
import com.evritro.app.common.utils.saveImageToFile
import com.evritro.app.common.utils.writeExifOrientation
import timber.log.Timber

internal class AsyncSaveCoroutine(
    private val frag: BroadcastFrag,
    private val image: Image,
    private val relativeOrientation: RelativeOrientation,
    private val characteristics: CameraCharacteristics,
) {
    fun run() {
        try {
            Timber.d("startEncoders: starting to write a file")
            val context = frag.requireContext()
            val file = saveImageToFile(context = context, image = image)
            // For example, a timestamp of 123456789012345 ns gives 1234567 after the division and
            // 234567 after the modulo.
            val trimmedPTS =
                image.timestamp / 100000000 % 1000000 // timestamp in 0.1 s units, last 6 digits
            writeExifOrientation(file = file, relativeOrientation = relativeOrientation, characteristics = characteristics)
            frag.addPhotoToUploadCandidates(file, trimmedPTS.toInt())
        } catch (e: Exception) {
            // Failures are only printed, so the caller never learns that the photo was not queued.
            e.printStackTrace()
        } finally {
            // Closing in finally releases the image whether saving succeeded or threw.
            image.close()
        }
    }
}
