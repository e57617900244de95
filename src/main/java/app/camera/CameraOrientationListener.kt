/*
 * Turns raw device rotation readings into a camera-relative angle and publishes it to an
 * observable holder. Each reading is snapped to a quarter turn and combined with the sensor's
 * mounting angle and lens direction. The result is posted only when it differs from the stored
 * value.
 */
package app.camera

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.view.OrientationEventListener
import android.view.Surface

class CameraOrientationListener(
    val characteristics: CameraCharacteristics,
    val orientationData: RelativeOrientation,
    context: Context
) : OrientationEventListener(context) {
    override fun onOrientationChanged(normalizedDeviceOrientation: Int) {
        // Snaps degrees to the nearest quarter turn, matching the Surface rotation constants;
        // 0..45, 316..359 and the unknown reading -1 all fall to 0.
        val deviceOrientation = when (normalizedDeviceOrientation) {
            in 46..135 -> 1
            in 136..225 -> 2
            in 226..315 -> 3
            else -> 0
        }

        val relativeCameraOrientationInDegrees =
            characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION)!!
        val deviceOrientationInDegrees = when (deviceOrientation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        val isFrontFacing =
            characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT

        val sign = if (isFrontFacing) {
            1
        } else {
            -1
        }

        // Front lenses subtract the device angle and back lenses add it. For example, a back
        // sensor at 90 with the device at 90 gives (90+90+360)%360 = 180. Adding 360 keeps the
        // result non-negative, for example front sensor 0 with the device at 270 gives 90.
        val mirroredDeviceOrientation =
            ((relativeCameraOrientationInDegrees - (sign * deviceOrientationInDegrees)) + 360) % 360

        val currentOrientation = orientationData.value
        // An empty holder always gets a value, and afterwards only changed angles are posted, so
        // observers never see the same angle twice in a row.
        if (currentOrientation == null || mirroredDeviceOrientation != currentOrientation) {
            orientationData.postValue(mirroredDeviceOrientation)
        }
    }
}
