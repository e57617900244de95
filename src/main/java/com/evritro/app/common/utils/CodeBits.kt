package com.evritro.app.common.utils

import android.graphics.Bitmap
import links.LinkOpener

/**
 * The black and white strips of the frame code: built once, filled by the lambdas and then shared.
 */
internal object CodeBits {

    val blackBitmapCache: Bitmap? get() = LinkOpener.blackBitmap

    val whiteBitmapCache: Bitmap? get() = LinkOpener.whiteBitmap

    val blackBitmap: (Bitmap) -> Unit = BlackBitmapLambda

    val whiteBitmap: (Bitmap) -> Unit = WhiteBitmapLambda
}
