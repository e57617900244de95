package com.evritro.app.common.utils

import android.graphics.Bitmap
import android.graphics.Color
import links.LinkOpener

/**
 * Fills the given bitmap with white and stores it as the shared white bitmap
 */
internal object WhiteBitmapLambda : (Bitmap) -> Unit {
    /**
     * eraseColor needs a mutable bitmap; the same instance is then shared.
     */
    override fun invoke(bitmap: Bitmap) {
        bitmap.eraseColor(Color.WHITE)
        LinkOpener.whiteBitmap = bitmap
    }
}
