package com.evritro.app.feature_profile.domain.usecase

import android.content.Context
import android.net.Uri
import app.imageinfo.ImageInfo
import app.parcel2.ProfileSettings
import com.evritro.app.common.utils.ImageUtils
import com.evritro.app.common.utils.flatMapConcatResult
import com.evritro.app.common.utils.flatMapResult
import com.evritro.app.feature_profile.domain.repo.ProfileRepository
import com.evritro.app.feature_upload.data.UploadRepositoryImpl
import com.evritro.app.feature_upload.domain.model.PhotoKeyPath
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UpdateProfilePictureUseCase(private val context: Context,
    private val coroutineScope: CoroutineDispatcher,
    private val uploadRepository: UploadRepositoryImpl,
    private val profileRepository: ProfileRepository
) {
    /**
     * Decodes a scaled copy of the image first. The upload runs only when decoding gives a file.
     */
    suspend operator fun invoke(uri: Uri) = withContext(coroutineScope) {
        ImageUtils.decodeImageFileScaled(context, uri).flatMapResult {
            uploadPhoto(file = it)
        }
    }

    /**
     * Order matters: an avatar upload URL is fetched, then the file is uploaded, then the profile
     * is updated. Each step is chained on the previous step's Result.
     */
    private suspend fun uploadPhoto(file: File): Result<ImageInfo> {
        val uploadUrl = uploadRepository.getUploadUrlForAvatar()
        val uploadResponse = uploadUrl.flatMapConcatResult {
            // No preview URL is supplied here. The preview and original URLs come back from the
            // upload response.
            uploadRepository.uploadImage(
                file = file,
                previewUrl = null,
            ).map {
                PhotoKeyPath(originalUrl = it.originalUrl, previewUrl = it.previewUrl)
            }
        }

        return uploadResponse.flatMapResult { updateProfile(it) }
    }

    private suspend fun updateProfile(path: PhotoKeyPath): Result<ImageInfo> {
        // The avatar is set to the preview URL, not the original.
        val settings = ProfileSettings(
            avatar = path.previewUrl
        )
        // The returned image info is built from the uploaded paths, not from the updated profile.
        return profileRepository.updateMyProfile(settings).map {
            ImageInfo(
                previewUrl = path.previewUrl, originalUrl = path.originalUrl
            )
        }
    }
}
