package com.evritro.app.feature_photo_shots.domain.usecase

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.paging.IncrementingPager
import kotlinx.coroutines.CoroutineDispatcher
import repository.PhotoShotsRepository

class GetStreamPhotosPagesUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val photoShotsRepository: PhotoShotsRepository,
    private val cache: SimpleLocalImMemoryCachePool
) {

    /**
     * Each call builds a new pager over the shared cache, fetching 200 photos per page for
     * streamId, which is also passed as pager params.
     */
    operator fun invoke(streamId: String) =
        IncrementingPager(
            cache = cache,
            cacheType = "stream_photos",
            pageSize = 200
        ).createPager(
            dispatcher = dispatcher,
            params = streamId
        ) { page, size ->
            photoShotsRepository.getStreamPhotos(streamId, page, size)
        }
}
