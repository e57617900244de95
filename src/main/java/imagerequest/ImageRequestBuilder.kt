package imagerequest

import android.content.Context
import android.widget.ImageView
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Scale

/**
 * Coil's ImageRequest.Builder in the form the card adapters fill it: the data, cache policies,
 * scale and listener are set as properties, the target and crossfade by call, then [build].
 */
class ImageRequestBuilder(private val context: Context) {
    var data: Any? = null
    var diskCachePolicy: CachePolicy = CachePolicy.ENABLED
    var memoryCachePolicy: CachePolicy = CachePolicy.ENABLED
    var scale: Scale? = null
    var listener: ImageRequest.Listener? = null
    private var target: ImageView? = null
    private var crossfadeMillis: Int = 0

    fun target(imageView: ImageView) {
        target = imageView
    }

    fun crossfade(durationMillis: Int) {
        crossfadeMillis = durationMillis
    }

    fun build(): ImageRequest {
        val builder = ImageRequest.Builder(context)
            .data(data)
            .diskCachePolicy(diskCachePolicy)
            .memoryCachePolicy(memoryCachePolicy)
            .crossfade(crossfadeMillis)
        target?.let { builder.target(it) }
        scale?.let { builder.scale(it) }
        listener?.let { builder.listener(it) }
        return builder.build()
    }
}
