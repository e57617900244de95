package com.evritro.app.feature_coauthors.domain.usecase

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.common.paging.IncrementingPager
import com.evritro.app.feature_coauthors.data.repo.CoAuthorshipRepoImpl
import flowutils.toPagedFlow
import kotlinx.coroutines.CoroutineDispatcher
import pagination.PageParams

class GetCoAuthorsPhotosUseCase(
    private val cache: SimpleLocalImMemoryCachePool,
    private val repo: CoAuthorshipRepoImpl,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Called with the pager's PageParams as its receiver, so each page request carries the same
     * stream id.
     */
    private suspend fun request(params: PageParams, streamId: String) =
        repo.getCoAuthorshipPhotos(params, streamId)

    /**
     * Pages of 10 are kept in the shared cache under the "coAuthors" key and fetched on the
     * injected dispatcher.
     */
    operator fun invoke(streamId: String) = toPagedFlow(
        IncrementingPager(
            cache,
            "coAuthors",
            10,
            true,
        ).createPager(dispatcher, streamId) { request(this, streamId) }
    )

}
