package com.evritro.app.feature_coauthors.domain.usecase

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_coauthors.data.repo.CoAuthorshipRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import paging.PageParams
import androidx.paging.PagingData
import androidx.paging.map
import app.paging.IndexedData
import com.evritro.app.common.models.domain.Post
import com.evritro.app.common.paging.IncrementingPager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetCoAuthorsPhotosUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val cache: SimpleLocalImMemoryCachePool,
    private val repo: CoAuthorshipRepoImpl
) {

    /**
     * Returns a loader with key already captured, so callers pass only PageParams. Each call
     * switches to the injected dispatcher.
     */
    operator fun invoke(key: String): suspend (PageParams) -> Result<Any?> = { params ->
        request(params, key)
    }

    // Loads one page of co-author photos for the given key
    private suspend fun request(params: PageParams, key: String): Result<Any?> = withContext(dispatcher) {
        repo.getCoAuthorshipPhotos(params, key)
    }

    /**
     * Pages of 10 are kept in the shared cache under the "coAuthors" key, one cache per stream,
     * and fetched on the injected dispatcher.
     */
    fun pages(streamId: String): Flow<PagingData<Post>> =
        IncrementingPager(cache, "coAuthors", 10, true)
            .createPager(dispatcher, streamId) { params ->
                request(params, streamId).map { posts ->
                    (posts as List<*>).filterIsInstance<Post>().mapIndexed { i, post -> IndexedData(post, params.offset + i) }
                }
            }
            .map { pagingData -> pagingData.map { it.data } }
}
