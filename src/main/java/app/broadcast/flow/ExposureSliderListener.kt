/*
 * Applies a slider value as camera exposure compensation. The value is shown in a text view,
 * scaled by ten, clamped to the camera's CONTROL_AE_COMPENSATION_RANGE and written into k, and the
 * built request is then resubmitted as the repeating request. When the characteristics, the range
 * or k are missing, only the label changes.
 */
package app.broadcast.flow

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.util.Log
import android.util.Range
import com.evritro.app.feature_broadcast.presenter.broadcast.BroadcastFrag

class ExposureSliderListener(
    val fragment: BroadcastFrag,
) {

    fun onSliderChanged(slider: Any?, newValue: Float) {
        fragment.getBinding().exposureValueTv.setText(newValue.toString())
        val rtmpCamera = fragment.rtmpCamera1
        // Scaling truncates toward zero: 1.25 becomes 12 and -0.37 becomes -3.
        var exposure: Int = (newValue * 10).toInt()
        val cameraManager = rtmpCamera.b
        // Characteristics are looked up through e with the id in i; a null id or a
        // CameraAccessException gives null and skips the update.
        val characteristics: CameraCharacteristics? = try {
            val cameraId: String? = cameraManager.i
            if (cameraId != null) cameraManager.e.getCameraCharacteristics(cameraId) else null
        } catch (e: CameraAccessException) {
            Log.e("Camera2ApiManager", "Error", e)
            null
        }
        if (characteristics != null) {
            val range: Range<Int>? = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE)
            // Both the range and k are needed, otherwise nothing is applied.
            if (range != null && cameraManager.k != null) {
                // Clamp to the range the camera supports
                if (exposure > range.upper) {
                    // With a range of -12..12, a scaled 20 becomes 12.
                    exposure = range.upper
                }
                if (exposure < range.lower) {
                    // With the same range, a scaled -30 becomes -12.
                    exposure = range.lower
                }
                try {
                    cameraManager.k!!.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, exposure)
                    // Setting the key alone changes nothing on screen; resubmitting the repeating
                    // request applies it, and any exception is only logged.
                    cameraManager.g.setRepeatingRequest(cameraManager.k!!.build(), null, null)
                } catch (e: Exception) {
                    Log.e("Camera2ApiManager", "Error", e)
                }
            }
        }
    }
}
