// Stand-in for RootEncoder's CameraHelper.getCameraOrientation: the display rotation in degrees.
package camera2

import android.content.Context
import android.view.Surface
import android.view.WindowManager

object CameraOrientationHelper {
    @JvmStatic
    fun getCameraOrientation(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 0
            Surface.ROTATION_180 -> 270
            Surface.ROTATION_270 -> 180
            else -> 90
        }
    }
}
