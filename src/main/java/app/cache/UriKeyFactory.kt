package app.cache

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import request.UiEvent

/**
 * Custom implementation of [CacheKeyFactory] that adds the night mode bits of UI_MODE
 * to the key of android.resource URIs.
 */
class UriKeyFactory : CacheKeyFactory {

    /**
     * Expects a Uri; any other type or null makes the cast throw instead of producing a key.
     */
    override fun cacheKey(input: Any?, options: UiEvent): String {
        val uri = input as Uri
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val key = uri.toString()
            val configuration = options.context.resources.configuration
            // Only the night bits count, so day gives suffix "-16" and night "-32".
            key + "-" + (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            uri.toString()
        }
    }
}
