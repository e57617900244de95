package com.evritro.app.feature_broadcast.data.repo

import api.stream.StreamPhotoApi
import com.evritro.app.feature_broadcast.data.remote.model.UploadStreamPhotoBody
import com.evritro.app.feature_broadcast.domain.models.PhotoToUpload

class BroadcastPhotoUploader(
    private val api: StreamPhotoApi
) {

    /**
     * The full-size image goes in originalPhotoUrl and the preview in previewPhotoUrl; swapping them would send the
     * thumbnail as the photo.
     */
    suspend fun uploadPhoto(photo: PhotoToUpload) =
        api.uploadStreamShot(
            UploadStreamPhotoBody(
                userId = photo.details.userId,
                streamId = photo.details.streamId,
                originalPhotoUrl = photo.originalUrl,
                previewPhotoUrl = photo.previewUrl,
                frameId = photo.details.frameId
            )
        )
}
