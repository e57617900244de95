/*
 * Finds photos in the shared external image store whose display names follow
 * "EvriTroPhoto_<stream>_<photo>.jpg" and turns them into stream and photo ids. Both public
 * lookups switch to the given dispatcher, build a LIKE pattern, run one content resolver query
 * sorted by name, and then filter the parsed results again, because the pattern alone can match
 * more names than wanted.
 */
package com.evritro.app.common.utils.download_manager

import android.content.Context
import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import com.evritro.app.feature_photo_shots.domain.model.PhotoFileMetadata
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LocalPhotosIndex(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * From Android Q the external volume is named explicitly; older versions use the fixed
     * external content URI.
     */
    private val contentUri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

    private val projection = arrayOf(MediaStore.Images.Media.DISPLAY_NAME)
    private val allPhotosSelectionArgs = buildSelectionArgs(null, null)
    private val sortOrder = "${MediaStore.Images.Media.DISPLAY_NAME} ASC"

    /**
     * The cursor is closed by use even if parsing throws, and a null cursor yields an empty set.
     */
    private fun queryPhotos(selectionArgs: Array<String>?) =
        context.contentResolver.query(
            contentUri,
            projection,
            selection,
            selectionArgs,
            sortOrder
        ).use { cursor ->
            cursor?.parseMetadata() ?: emptySet()
        }

    suspend fun getDownloadedItemsIndex(streamId: String): Set<PhotoFileMetadata> =
        withContext(dispatcher) {
            // In a LIKE pattern "_" matches any single character, so "%EvriTroPhoto_s1_%" also
            // matches "EvriTroPhoto_s10_p9.jpg", which parses to stream "s10"; this filter drops
            // it.
            queryPhotos(buildSelectionArgs(streamId)).filter { it.streamId == streamId }.toSet()
        }

    suspend fun photoExists(streamId: String, photoId: String): Boolean =
        withContext(dispatcher) {
            val metadata = queryPhotos(selectionArgs = buildSelectionArgs(streamId, photoId))
            metadata.any { it.streamId == streamId && it.photoId == photoId }
        }

    /**
     * For stream "s1" and photo "p9" the pattern is "%EvriTroPhoto_s1_p9%", and the leading and
     * trailing "%" let any text surround it.
     */
    private fun buildSelectionArgs(streamId: String?, photoId: String? = null) =
        when {
            streamId != null && photoId != null -> arrayOf("%$FILE_NAME_PREFIX${streamId}_$photoId%")
            streamId != null -> arrayOf("%$FILE_NAME_PREFIX${streamId}_%")
            else -> arrayOf("%$FILE_NAME_PREFIX%")
        }

    private fun Cursor.parseMetadata(): Set<PhotoFileMetadata> {
        val metadata = mutableSetOf<PhotoFileMetadata>()

        val displayNameColumn = getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
        while (moveToNext()) {
            val displayName = getString(displayNameColumn)
            val parts = displayName
                .removePrefix(FILE_NAME_PREFIX)
                .removeSuffix(FILE_NAME_SUFFIX)
                .split(FILE_NAME_SEPARATOR)
            // Names that split into any count other than two are skipped, such as ids that contain
            // "_" or "xEvriTroPhoto_s1_p9.jpg", whose prefix is not at the start and so is not
            // removed, giving three parts.
            val photoMetadata = parts
                .takeIf { it.size == 2 }
                ?.let {
                    // Example: "EvriTroPhoto_s1_p9.jpg" gives ["s1", "p9"], so stream "s1" and
                    // photo "p9"; a trailing "-" on the photo part is dropped too.
                    PhotoFileMetadata(streamId = it[0], photoId = it[1].removeSuffix("-"))
                }
            photoMetadata?.let {
                metadata.add(it)
            }
        }

        return metadata.toSet()
    }

    companion object {
        private const val FILE_NAME_PREFIX = "EvriTroPhoto_"
        private const val FILE_NAME_SUFFIX = ".jpg"
        private const val FILE_NAME_SEPARATOR = "_"

        private const val selection = "${MediaStore.Images.Media.DISPLAY_NAME} like ?"
    }
}
