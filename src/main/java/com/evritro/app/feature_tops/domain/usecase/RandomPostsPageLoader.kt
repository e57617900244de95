/*
 * Acts as a page-loading function that fetches one random feed page for each PageParams.
 */
package com.evritro.app.feature_tops.domain.usecase

import paging.PageParams
import com.evritro.app.feature_feed.data.repo.PostsRepoImpl

class RandomPostsPageLoader(
    private val useCase: GetPagedRandomPostsUseCase
) : suspend (PageParams) -> Result<*> {
    override suspend fun invoke(params: PageParams): Result<*> {
        // Casts the repository to PostsRepoImpl to reach getRandomFeed.
        return (useCase.repository as PostsRepoImpl).getRandomFeed(params)
    }
}
