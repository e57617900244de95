package com.evritro.app.feature_profile.domain.usecase

import com.evritro.app.feature_feed.domain.model.FeedType
import com.evritro.app.common.models.domain.Post
import feed.FeedRepository
import com.evritro.app.feature_profile.domain.model.PostType
import paging.PageParams

class GetProfilePostsPagesUseCase(
    private val feedRepository: FeedRepository
) {
    /**
     * The returned loader keeps this feed, so each page request uses the same tab and user.
     */
    operator fun invoke(
        feed: FeedType.UserFeed
    ): suspend (PageParams) -> Result<List<Post>> = { page: PageParams ->
        feed.userId?.let { request(feed.postType, it, page) } ?: requestMine(feed.postType, page)
    }

    // Loads the page from the source that matches the profile tab
    private suspend fun request(type: PostType, userId: String, page: PageParams): Result<List<Post>> =
        when (type) {
            // This `when` has no else branch, so adding a PostType fails to compile until it gets
            // its own source here.
            PostType.AUTHORED -> getProfilePosts(userId, page)
            PostType.AWARDED -> getProfileAwardedPosts(userId, page)
            PostType.CO_AUTHOR -> getProfileCoAuthorPosts(userId, page)
        }

    private suspend fun getProfilePosts(userId: String, page: PageParams): Result<List<Post>> =
        feedRepository.getProfilePosts(page, userId)

    private suspend fun getProfileAwardedPosts(userId: String, page: PageParams): Result<List<Post>> =
        feedRepository.getProfileAwardedPosts(page, userId)

    private suspend fun getProfileCoAuthorPosts(userId: String, page: PageParams): Result<List<Post>> =
        feedRepository.getProfileCoAuthorPosts(page, userId)

    // No user id means the signed-in user's own profile (MyProfileFrag passes none)
    private suspend fun requestMine(type: PostType, page: PageParams): Result<List<Post>> =
        when (type) {
            PostType.AUTHORED -> feedRepository.getMyProfilePosts(page)
            PostType.AWARDED -> feedRepository.getMyProfileAwardedPosts(page)
            PostType.CO_AUTHOR -> feedRepository.getMyProfileCoAuthorPosts(page)
        }
}
