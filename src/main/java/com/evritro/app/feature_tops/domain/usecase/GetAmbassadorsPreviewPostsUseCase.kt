/*
 * Loads an ambassadors feed preview by running the repository call on the injected dispatcher.
 */
package com.evritro.app.feature_tops.domain.usecase

import paging.PageParams
import com.evritro.app.feature_feed.data.repo.PostsRepoImpl
import feed.FeedRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetAmbassadorsPreviewPostsUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val repository: FeedRepository
) {

    suspend operator fun invoke() =
        withContext(dispatcher) {
            (repository as PostsRepoImpl).getAmbassadorsFeed(PageParams(0, 200))
        }
}
