package com.evritro.app.feature_photo_shots.domain.usecase

import paging.PageParams
import repository.PhotoShotsRepository

/**
 * The loader captures streamId, so each stream needs its own invoke call.
 */
class GetStreamPhotosPagesUseCase(
    private val photoShotsRepository: PhotoShotsRepository
) {
        // Page loader for the photos of the given stream
        operator fun invoke(streamId: String): suspend (PageParams) -> Result<*> = { params ->
            photoShotsRepository.getStreamPhotos(params, streamId)
        }
}
