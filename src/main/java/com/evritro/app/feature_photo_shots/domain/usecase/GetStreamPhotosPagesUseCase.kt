package com.evritro.app.feature_photo_shots.domain.usecase

import paging.PageParams
import photoshots.PhotoShotsRepository
import com.evritro.app.feature_photo_shots.domain.model.Photo
import androidx.paging.PagingData
import androidx.paging.map
import app.paging.IndexedData
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.paging.IncrementingPager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The loader captures streamId, so each stream needs its own invoke call.
 */
class GetStreamPhotosPagesUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val photoShotsRepository: PhotoShotsRepository,
    private val cache: SimpleLocalImMemoryCachePool
) {
        // Page loader for the photos of the given stream
        operator fun invoke(streamId: String): suspend (PageParams) -> Result<*> = { params ->
            photoShotsRepository.getStreamPhotos(params, streamId)
        }

    /**
     * Each call builds a new pager over the shared cache, fetching 200 photos per page for
     * streamId, which is also the cache key.
     */
    fun streamPhotosPages(streamId: String): Flow<PagingData<Photo>> =
        IncrementingPager(cache, "stream_photos", 200)
            .createPager(dispatcher, streamId) { params ->
                photoShotsRepository.getStreamPhotos(params, streamId)
                    .map { photos -> photos.mapIndexed { i, photo -> IndexedData(photo, params.offset + i) } }
            }
            .map { pagingData -> pagingData.map { it.data } }
}
