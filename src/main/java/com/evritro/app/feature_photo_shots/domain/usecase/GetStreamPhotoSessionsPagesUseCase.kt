package com.evritro.app.feature_photo_shots.domain.usecase

import paging.PageParams
import photoshots.PhotoShotsRepository
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import androidx.paging.PagingData
import androidx.paging.map
import app.paging.IndexedData
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.paging.IncrementingPager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * invoke builds a reusable loader; every page request passes null and true unchanged.
 */
class GetStreamPhotoSessionsPagesUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val photoShotsRepository: PhotoShotsRepository,
    private val cache: SimpleLocalImMemoryCachePool,
) {
    // Page loader for the stream photo sessions
    operator fun invoke(): suspend (PageParams) -> Result<*> = { params ->
        photoShotsRepository.getWatchedStreams(null, params, true)
    }

    /**
     * The watched photo sessions, paged; the cache key "photo_sessions_list" is the same one
     * EventSearch uses, and the list always starts from an empty query.
     */
    fun getRemoteGalleries(): Flow<PagingData<PhotoSession>> =
        IncrementingPager(cache, "photo_sessions_list")
            .createPager(dispatcher, "") { params ->
                photoShotsRepository.getWatchedStreams(null, params, true)
                    .map { sessions -> sessions.mapIndexed { i, session -> IndexedData(session, params.offset + i) } }
            }
            .map { pagingData -> pagingData.map { it.data } }
}
