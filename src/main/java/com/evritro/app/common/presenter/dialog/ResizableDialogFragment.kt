/*
 * Sizes a dialog's window to parts of the display once its view exists.
 */
package com.evritro.app.common.presenter.dialog

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

// Ratios are parts of the screen size, clamped to 0..1; null keeps wrap_content
open class ResizableDialogFragment(
    layout: Int,
    val widthRatio: Float? = null,
    val heightRatio: Float? = null
) : DialogFragment(layout) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe calls make this a no-op when the fragment has no dialog or window; the layout
        // is set here because the window exists by this point.
        dialog?.window?.setLayout(
            widthRatio?.let {
                val displayRect =
                    Rect(0, 0, Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels)
                // On a 1080 px wide display, ratio 0.9 gives 972 and ratio 1.5 clamps to 1 and
                // gives 1080; toInt drops the fraction.
                val width = displayRect.width().times(it.coerceIn(0f, 1f))
                return@let width.toInt()
            } ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            heightRatio?.let {
                val displayRect =
                    Rect(0, 0, Resources.getSystem().displayMetrics.widthPixels, Resources.getSystem().displayMetrics.heightPixels)
                val height = displayRect.height().times(it.coerceIn(0f, 1f))
                return@let height.toInt()
            } ?: ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }
}
