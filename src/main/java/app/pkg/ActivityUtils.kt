package app.pkg

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

object ActivityUtils {

    /**
     * The taken frame shown as a small picture at (x, y) over root, fading out: the shutter's
     * flash. Does nothing when root is not a ViewGroup.
     */
    @JvmStatic
    fun processBitmap(bitmap: Bitmap, root: View, x: Float, y: Int) {
        val parent = root as? ViewGroup ?: return
        val width = (root.width / 4).coerceAtLeast(1)
        val height = if (bitmap.width > 0) width * bitmap.height / bitmap.width else width
        val flash = ImageView(root.context).apply {
            setImageBitmap(bitmap)
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = ViewGroup.LayoutParams(width, height)
            translationX = x
            translationY = y.toFloat()
        }
        parent.addView(flash)
        flash.animate().alpha(0f).setDuration(600L).withEndAction { parent.removeView(flash) }.start()
    }

    /** Hides the soft keyboard of the activity's window. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) = activity.hideKeyboard()
}
