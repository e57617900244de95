/*
 * Maps stream photo responses to Photo models one by one, keeping list order.
 */
package photomappers

import com.evritro.app.feature_photo_shots.data.remote.model.get_stream_photos.PhotoResponse
import com.evritro.app.feature_photo_shots.domain.model.Photo

fun List<PhotoResponse>.toPhotos(): List<Photo> = map { it.toPhoto() }

/**
 * The arguments are positional, so they must follow the order of Photo's constructor.
 */
fun PhotoResponse.toPhoto(): Photo = Photo(id, originalPhotoUrl, previewPhotoUrl, frameId)
