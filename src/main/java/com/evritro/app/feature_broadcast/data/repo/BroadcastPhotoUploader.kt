package com.evritro.app.feature_broadcast.data.repo

import api.stream.StreamPhotoApi
import com.evritro.app.feature_broadcast.data.remote.model.UploadStreamPhotoBody
import com.evritro.app.feature_broadcast.domain.models.PhotoToUpload

class BroadcastPhotoUploader(
    private val api: StreamPhotoApi
) {

    /**
     * The full-size image goes in url and the preview in thumbUrl; swapping them would send the
     * thumbnail as the photo.
     */
    suspend fun uploadPhoto(photo: PhotoToUpload) =
        api.uploadStreamShot(
            body = UploadStreamPhotoBody(
                userId = photo.details.userId,
                streamId = photo.details.streamId,
                url = photo.originalUrl,
                thumbUrl = photo.previewUrl,
                frameId = photo.details.frameId
            )
        )
}
