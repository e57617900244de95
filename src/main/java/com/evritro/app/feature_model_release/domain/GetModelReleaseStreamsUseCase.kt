/*
 * Exposes the streams a user is involved in as a Flow of PagingData. The role picks both the cache
 * name and the repository query. Items are tagged with their absolute position while paging and
 * unwrapped before they are emitted.
 */
package com.evritro.app.feature_model_release.domain

import androidx.paging.PagingData
import androidx.paging.map
import app.paging.IndexedData
import com.evritro.app.common.models.domain.StreamEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.models.domain.UserRole
import com.evritro.app.common.paging.IncrementingPager
import com.evritro.app.feature_model_release.data.ModelReleaseRepositoryImpl
import kotlinx.coroutines.CoroutineDispatcher

class GetModelReleaseStreamsUseCase(
    private val repository: ModelReleaseRepositoryImpl,
    private val cache: SimpleLocalImMemoryCachePool,
    private val dispatcher: CoroutineDispatcher
) {

    operator fun invoke(query: String, userRole: UserRole): Flow<PagingData<StreamEvent>> {
        // The cache name differs by role because the pager key below holds only the query, so the
        // name alone tells the two roles apart.
        val pager = IncrementingPager(
            cache,
            if (userRole == UserRole.MODEL) "model_release_streams_model"
                        else "model_release_streams_photographer",
            30
        )

        return pager.createPager(
            dispatcher, query
        ) {
            // Every role other than MODEL reads the photographer's streams.
            if (userRole == UserRole.MODEL) {
                repository.getInvolvedStreamsForModel(it, query)
            } else {
                // Positions are it.offset + i, so offset 60 yields 60, 61 and so on, and the final
                // map returns the bare events.
                repository.getInvolvedStreamsForPhotographer(it, query)
            }.map { events -> events.mapIndexed { i, event -> IndexedData(event, it.offset + i) } }
        }.map { pagingData -> pagingData.map { it.data } }
    }
}
