// Stand-in for RootEncoder's ImageObjectFilterRender: keeps the overlay image, scale and position.
package com.pedro.encoder.input.gl.render.filters.`object`

import android.graphics.Bitmap
import com.pedro.encoder.utils.gl.TranslateTo
import filters.FilterConfig

/**
 * Only stores the image, scale and position; unlike RootEncoder's filter, it never draws the image
 * onto a frame.
 */
open class ImageObjectFilterRender : FilterConfig() {
    var image: Bitmap? = null
        private set
    var scaleX = 100f
        private set
    var scaleY = 100f
        private set
    var position = TranslateTo.CENTER
        private set

    fun setImage(bitmap: Bitmap) { image = bitmap }

    fun setScale(scaleX: Float, scaleY: Float) { this.scaleX = scaleX; this.scaleY = scaleY }

    fun setPosition(translateTo: TranslateTo) { position = translateTo }
}
