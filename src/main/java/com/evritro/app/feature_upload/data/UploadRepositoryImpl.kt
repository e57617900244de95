/*
 * Upload calls are routed to two sources: lookups of upload targets and completion notices go to
 * the remote source unchanged, while uploadFile sends the file itself through the local source.
 */
package com.evritro.app.feature_upload.data

import ma.UploadLocalSource
import ma.UploadRemoteSource
import Yb.FileRequestBody
import ta.UploadDone
import java.io.File

class UploadRepositoryImpl(
    private val api: UploadRemoteSource,
    private val uploader: UploadLocalSource
) {
    suspend fun getUploadInfoForFeed() = api.getUploadInfoForFeed()
    suspend fun getUploadUrlForAvatar() = api.getUploadUrlForAvatar()
    suspend fun getUploadUrlForWallpaper(wallpaperId: String) = api.getUploadUrlForWallpaper(wallpaperId)
    suspend fun getPresignedUrlForStream(streamId: String, schedule: String, liveType: String) = api.getPresignedUrlForStream(streamId, schedule, liveType)
    /**
     * The content type is always sent as image/jpeg, whatever the file holds; the upload's value
     * is mapped to the UploadDone object, so callers learn only that it finished.
     */
    suspend fun uploadFile(presignedUrl: String, imageFile: File) = uploader.upload(presignedUrl, "image/jpeg", FileRequestBody(null, imageFile, 1)).map { UploadDone }
    suspend fun notifyUploadCompletion(uploadId: String) = api.notifyUploadCompletion(uploadId)
}
