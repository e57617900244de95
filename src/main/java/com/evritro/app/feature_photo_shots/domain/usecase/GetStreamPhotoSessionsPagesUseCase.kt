package com.evritro.app.feature_photo_shots.domain.usecase

import paging.PageParams
import repository.PhotoShotsRepository

/**
 * invoke builds a reusable loader; every page request passes null and true unchanged.
 */
class GetStreamPhotoSessionsPagesUseCase(
    private val photoShotsRepository: PhotoShotsRepository,
) {
    // Page loader for the stream photo sessions
    operator fun invoke(): suspend (PageParams) -> Result<*> = { params ->
        photoShotsRepository.getWatchedStreams(null, params, true)
    }
}
