/*
 * Acts as a page-loading function that fetches one ambassadors feed page for each PageParams.
 */
package com.evritro.app.feature_tops.domain.usecase

import paging.PageParams
import com.evritro.app.feature_feed.data.repo.PostsRepoImpl

class AmbassadorsPostsPageLoader(
    private val useCase: GetPagedAmbassadorsPostsUseCase
) : suspend (PageParams) -> Result<*> {
    override suspend fun invoke(params: PageParams): Result<*> {
        // The use case's repository must be a PostsRepoImpl at runtime for this cast to succeed.
        return (useCase.repository as PostsRepoImpl).getAmbassadorsFeed(params)
    }
}
