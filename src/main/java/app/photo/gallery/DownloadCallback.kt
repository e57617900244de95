package app.photo.gallery

import com.evritro.app.feature_photo_shots.domain.model.PhotoWithStatus

/**
 * A download callback for a [PhotoWithStatus].
 *
 * @property [firstTimeLoad] A value indicating whether this is the
 * first time the page is being loaded.
 * @property [photoWithStatus] The affected [PhotoWithStatus].
 */
data class DownloadCallback(
    val firstTimeLoad: Boolean,
    val photoWithStatus: PhotoWithStatus
)
