package com.evritro.app.feature_profile.domain.usecase

import android.content.Context
import android.net.Uri
import app.imageinfo.ImageInfo
import com.evritro.app.common.utils.ImageUtils
import com.evritro.app.feature_upload.data.UploadRepositoryImpl
import com.evritro.app.feature_upload.domain.model.PhotoKeyPath
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import com.evritro.app.feature_profile.domain.repo.ProfileRepository

class UpdateProfilePictureUseCase(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val uploadRepository: UploadRepositoryImpl,
    private val profileRepository: ProfileRepository,
) {

    /**
     * A scaled copy of the picture is decoded into a cache file first; a null copy returns a
     * failure without making any network call.
     */
    suspend operator fun invoke(photoUri: Uri) = coroutineScope {
        val photoFile = ImageUtils.decodeImageFileScaled(context, photoUri).getOrNull()

        if (photoFile != null) {
            return@coroutineScope uploadPhoto(photoFile)
        }

        return@coroutineScope Result.failure(Exception("local filesystem error"))
    }

    /**
     * Order is fixed: get a presigned URL, upload the file to it, then store its key paths on the
     * profile. The first failure is returned as is, so the profile only changes after a successful
     * upload.
     */
    private suspend fun uploadPhoto(photoFile: File): Result<ImageInfo> = uploadRepository
        .getUploadUrlForAvatar()
        .fold(
            onFailure = {
                Result.failure(it)
            },
            onSuccess = { uploadInfo ->
                val uploadRes = uploadRepository.uploadFile(uploadInfo.presignedUrl, photoFile)

                uploadRes.fold(
                    onFailure = {
                        Result.failure(it)
                    },
                    onSuccess = {
                        // The key paths come from the upload info, not from the upload result
                        updateProfile(uploadInfo.keyPaths)
                    }
                )
            }
        )

    /**
     * runCatching turns an exception from updateProfilePhoto into a failed Result; success gives the
     * new avatar's URLs.
     */
    private suspend fun updateProfile(photoKeyPath: PhotoKeyPath) = runCatching {
        profileRepository.updateProfilePhoto(photoKeyPath)
        ImageInfo(previewImageUrl = photoKeyPath.previewUrl, originalImageUrl = photoKeyPath.originalUrl)
    }
}
