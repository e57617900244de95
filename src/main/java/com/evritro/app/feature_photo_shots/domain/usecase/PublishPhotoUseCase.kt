/*
 * Publishes a photo: fetches upload info, uploads the file to its presigned URL, then publishes
 * the feed entry with that info's feed id and original and preview key paths.
 */
package com.evritro.app.feature_photo_shots.domain.usecase

import com.evritro.app.common.utils.flatMapConcatResult
import com.evritro.app.common.utils.flatMapResult
import com.evritro.app.feature_upload.data.UploadRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.feed.publish.PhotoPublishInfo
import photoshots.PhotoShotsRepository
import java.io.File

class PublishPhotoUseCase(
    private val uploadRepository: UploadRepositoryImpl,
    private val photoShotsRepository: PhotoShotsRepository,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * The whole chain runs on the injected dispatcher.
     */
    suspend operator fun invoke(photoShot: PhotoPublishInfo, file: File) = withContext(dispatcher) {
        // The publish step destructures a two-part value, using only the first part's feedId and
        // keyPaths and ignoring the upload's own result.
        uploadRepository.getUploadInfoForFeed()
            .flatMapConcatResult { uploadInfo ->
                uploadRepository.uploadFile(uploadInfo.presignedUrl, file)
            }.flatMapResult { (uploadInfo, _) ->
                photoShotsRepository.publishFeed(
                    photoShot,
                    uploadInfo.feedId,
                    uploadInfo.keyPaths.originalUrl,
                    uploadInfo.keyPaths.previewUrl
                )
            }
    }

}
