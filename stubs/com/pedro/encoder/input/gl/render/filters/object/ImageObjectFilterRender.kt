// Stand-in for RootEncoder's ImageObjectFilterRender: keeps the overlay image, scale and position.
package com.pedro.encoder.input.gl.render.filters.`object`

import android.graphics.Bitmap
import com.pedro.encoder.utils.gl.TranslateTo
import filters.FilterConfig

open class ImageObjectFilterRender : FilterConfig() {
    var image: Bitmap? = null
    var scaleX = 100f
    var scaleY = 100f
    var position = TranslateTo.CENTER

    fun setImage(bitmap: Bitmap) { image = bitmap }

    fun setScale(scaleX: Float, scaleY: Float) { this.scaleX = scaleX; this.scaleY = scaleY }

    fun setPosition(translateTo: TranslateTo) { position = translateTo }
}
