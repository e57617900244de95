/*
 * Converts a data value into the form selected by type. A ByteArray becomes a wrapped ByteBuffer,
 * a Uri becomes a File, and an ImageDataMapperUtil yields its data. A resource id or a named
 * android.resource Uri becomes an id-based android.resource Uri, and any other type parses a
 * String as a Uri. Data of the wrong class throws ClassCastException at the cast, and null means
 * the value does not fit the chosen form.
 */
package app.media.uri

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import app.media.ImageDataMapperUtil
import app.navigation.UiEvent
import app.util.UriUtils
import java.io.File
import java.nio.ByteBuffer

class UriMapper(val type: Int) {
    fun map(data: Any, options: UiEvent): Any? = when (type) {

        TYPE_BYTE_ARRAY -> ByteBuffer.wrap(data as ByteArray)

        TYPE_FILE -> {
            when {
                UriUtils.isContent(data as Uri) -> null

                // Only uris without a scheme or with the file scheme map to a file.
                data.scheme == null || data.scheme == "file" -> {
                    val path = data.path.orEmpty()
                    when {
                        path.isNotEmpty() &&
                                path[0].equals('/', ignoreCase = false) &&
                                data.pathSegments.firstOrNull() != null -> {
                            if (data.scheme == "file") data.path?.let(::File) else File(data.toString())
                        }
                        else -> null
                    }
                }

                else -> null
            }
        }

        TYPE_IMAGE_DATA -> (data as ImageDataMapperUtil).data

        TYPE_RESOURCE_ID -> {
            val context = options.context
            val resId = (data as Number).toInt()
            // An id with no entry name maps to null instead of throwing.
            val exists = try {
                context.resources.getResourceEntryName(resId) != null
            } catch (e: Resources.NotFoundException) {
                false
            }
            if (exists) Uri.parse("android.resource://" + context.packageName + "/" + resId) else null
        }

        TYPE_ANDROID_RESOURCES -> {
            (data as Uri)
                .takeIf { it.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE }
                ?.takeIf { !it.authority.isNullOrBlank() }
                ?.takeIf { it.pathSegments.size == 2 }
                ?.let {
                    val packageName = it.authority ?: ""
                    val packageManager = options.context.packageManager
                    val resources = packageManager.getResourcesForApplication(packageName)

                    val pathSegments = it.pathSegments
                    val type = pathSegments[0]
                    val resName = pathSegments[1]

                    val id = resources.getIdentifier(resName, type, packageName)
                    check(id != 0) { "Invalid android.resource URI: $data" }
                    Uri.parse("android.resource://$packageName/$id")
                }
        }

        else -> Uri.parse(data as String)
    }

    private companion object {
        const val TYPE_BYTE_ARRAY = 0
        const val TYPE_FILE = 1
        const val TYPE_IMAGE_DATA = 2
        const val TYPE_RESOURCE_ID = 3
        const val TYPE_ANDROID_RESOURCES = 4
    }
}
