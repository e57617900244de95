/*
 * Pages through photo sessions for event search. Each session is tagged with its absolute position
 * for the incrementing pager, and only the bare sessions are handed out.
 */
package com.evritro.app.feature_search.domain.usecase

import androidx.paging.PagingData
import androidx.paging.map
import app.paging.IndexedData
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.paging.IncrementingPager
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import photoshots.PhotoShotsRepository

/**
 * Builds a paged event search over the photo sessions list.
 */
class EventSearch(
    val scope: CoroutineDispatcher,
    val pagingConfigProvider: PhotoShotsRepository,
    val cache: SimpleLocalImMemoryCachePool,
) {
    /**
     * Each call builds a new pager over the shared cache pool in the "photo_sessions_list" group,
     * running on the given dispatcher.
     */
    fun search(startFrom: String?): Flow<PagingData<PhotoSession>> {
        // A null or blank start value becomes a null pager key.
        val key = startFrom?.takeIf { it.isNotBlank() }
        // Each fetched session is wrapped with params.offset plus its place in the page; with
        // offset 40, the third session gets index 42. The final map strips the wrapper again.
        return IncrementingPager(cache, "photo_sessions_list")
            .createPager(scope, key) { params ->
                pagingConfigProvider.getWatchedStreams(startFrom, params, false)
                    .map { sessions -> sessions.mapIndexed { i, session -> IndexedData(session, params.offset + i) } }
            }
            .map { pagingData -> pagingData.map { it.data } }
    }
}
