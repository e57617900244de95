/*
 * Resolves a square size whose sides equal the larger screen dimension in pixels.
 */
package app.size

import android.content.Context

data class ScreenSizeProvider(private val context: Context) : SizeProvider {

    override suspend fun resolveSize(): Size {
        // A 1080 by 2400 display resolves to 2400 by 2400.
        val maxDimension = maxOf(
            context.resources.displayMetrics.widthPixels,
            context.resources.displayMetrics.heightPixels
        )
        val dimension = PixelDimension(maxDimension)
        return Size(dimension, dimension)
    }
}
