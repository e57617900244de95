/*
 * Reports whether a profile has at least one awarded post, running on the injected dispatcher. A
 * null profileId queries the signed-in user's own awarded posts, and any other value queries that
 * profile's posts. A repository failure is passed through unchanged rather than turned into false.
 */
package com.evritro.app.feature_profile.domain.usecase

import feed.FeedRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import paging.PageParams

class CheckAwardsNotEmpty constructor(private val dispatcher: CoroutineDispatcher, private val repository: FeedRepository) {

    suspend operator fun invoke(profileId: String?): Result<Boolean> = withContext(dispatcher){
        -> if (profileId == null) {
            // PageParams(0, 1) is the smallest page request here, and only the emptiness of the
            // returned list is checked, so one returned post gives true.
            repository.getMyProfileAwardedPosts(PageParams(0, 1)).fold(
                onSuccess = { posts ->
                    Result.success(posts.isNotEmpty())
                },
                onFailure = {
                    Result.failure(it)
                }
            )
        } else {
            // This is the same check as the own-profile branch, with profileId passed to the
            // repository alongside the page parameters.
            repository.getProfileAwardedPosts(PageParams(0, 1), profileId).fold(
                onSuccess = { posts ->
                    Result.success(posts.isNotEmpty())
                },
                onFailure = {
                    Result.failure(it)
                }
            )
        }
    }

}
