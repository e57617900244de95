package imageloader

import android.content.Context
import coil.ImageLoader
import coil.imageLoader

/** The app's shared Coil image loader. */
object ImageLoaderProvider {
    fun get(context: Context): ImageLoader = context.imageLoader
}
