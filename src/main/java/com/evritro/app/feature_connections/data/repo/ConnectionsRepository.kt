/*
 * Wraps UserService's connection endpoints: paged lists of followers, followings, co-authors,
 * blocked users and ambassadors, plus follow, unfollow and block toggles. Every method passes the
 * service's Result through map, so a failure comes back unchanged and only a success is converted
 * to domain models. Paged calls send PageParams.key and pageSize. The getCurrentUser methods take
 * a nullable profileId, while the ForUser methods take a required profileId plus a userId.
 */
package com.evritro.app.feature_connections.data.repo

import app.user.api.UserService
import app.mappers.toUsers
import paging.PageParams
import app.social.model.Ambassador
import app.social.model.BlacklistItem
import app.social.model.BlockResult
import app.social.model.FollowResult
import com.evritro.app.common.models.domain.User
import com.evritro.app.feature_connections.data.remote.model.ToggleUserBlockRequest

class ConnectionsRepository(
    private val api: UserService
) {
    /**
     * pageParams.key is sent as the number of items to skip.
     */
    suspend fun getCurrentUserFollowers(pageParams: PageParams, profileId: String?): Result<List<User>> {
        return api.getMyFollowers(
            profileId,
            pageParams.key,
            pageParams.pageSize
        ).map { it.toUsers() }
    }


    /**
     * isFollowed goes to the service unchanged, null included.
     */
    suspend fun getCurrentUserFollowings(
        pageParams: PageParams,
        profileId: String?,
        isFollowed: Boolean?
    ): Result<List<User>> {
        return api.getMyFollowing(
            profileId,
            pageParams.key,
            pageParams.pageSize,
            isFollowed
        ).map { it.toUsers() }
    }

    suspend fun getCurrentUserCoAuthors(
        pageParams: PageParams,
        profileId: String?
    ): Result<List<User>> {
        return api.getMyCoAuthors(
            profileId,
            pageParams.key,
            pageParams.pageSize
        ).map { it.toUsers() }
    }

    /**
     * Each returned user becomes a BlacklistItem already marked blocked and synchronized, since
     * the list comes from the blocked-users endpoint.
     */
    suspend fun getCurrentUserBlacklist(pageParams: PageParams, profileId: String?): Result<List<BlacklistItem>> {
        return api.getBlockedUsers(
            profileId,
            pageParams.key,
            pageParams.pageSize
        ).map { users ->
            users.map {
                // A missing userName becomes an empty string, and the User's last positional field
                // is left null.
                BlacklistItem(
                    user = User(
                        id = it.id,
                        name = it.name,
                        userName = it.userName.orEmpty(),
                        avatar = it.avatar,
                        isLive = it.isLive,
                        isAmbassador = it.isAmbassador,
                        null
                    ),
                    isBlocked = true,
                    isSynchronized = true
                )
            }
        }
    }


    suspend fun getFollowersForUser(
        pageParams: PageParams,
        profileId: String,
        userId: String?
    ): Result<List<User>> {
        return api.getFollowers(
            profileId,
            userId,
            pageParams.key,
            pageParams.pageSize
        ).map { it.toUsers() }
    }

    /**
     * Unlike its siblings, this takes profileId before pageParams, so callers passing positional
     * arguments must keep that order.
     */
    suspend fun getFollowingsForUser(
        profileId: String,
        pageParams: PageParams,
        userId: String?,
        isFollowed: Boolean?
    ): Result<List<User>> {
        return api.getFollowing(
            profileId,
            userId,
            pageParams.key,
            pageParams.pageSize,
            isFollowed
        ).map { it.toUsers() }
    }

    suspend fun getCoAuthorsForUser(
        pageParams: PageParams,
        profileId: String,
        userId: String?
    ): Result<List<User>> {
        return api.getCoAuthors(
            profileId,
            userId,
            pageParams.key,
            pageParams.pageSize
        ).map { it.toUsers() }
    }

    /**
     * A missing isBlocked in the response is read as false, and the profileId returned is the one
     * from the response.
     */
    suspend fun toggleUserBlock(profileId: String): Result<BlockResult> {
        return api.toggleUserBlock(
            ToggleUserBlockRequest(profileId)
        ).map { result ->
            BlockResult(
                profileId = result.profileId,
                isBlocked = result.isBlocked ?: false
            )
        }
    }

    /**
     * A missing isFollowing is read as false, and profileId is taken from the response rather than
     * from the argument.
     */
    suspend fun follow(profileId: String): Result<FollowResult> {
        return api.follow(profileId).map { result ->
            FollowResult(
                profileId = result.profileId,
                isFollowing = result.isFollowing ?: false
            )
        }
    }

    /**
     * hasStory goes to the service unchanged. Each ambassador keeps the service's isFollowed flag,
     * is marked synchronized, and gets the same User mapping as the blacklist.
     */
    suspend fun getAmbassadors(pageParams: PageParams, hasStory: Boolean?): Result<List<Ambassador>> {
        return api.getAmbassadors(
            pageParams.key,
            pageParams.pageSize,
            hasStory
        ).map { ambassadors ->
            ambassadors.map { inputDto ->
                Ambassador(
                    user = User(
                        id = inputDto.id,
                        name = inputDto.name,
                        userName = inputDto.userName.orEmpty(),
                        avatar = inputDto.avatar,
                        isLive = inputDto.isLive,
                        isAmbassador = inputDto.isAmbassador,
                        null
                    ),
                    isFollowed = inputDto.isFollowed,
                    isSynchronized = true
                )
            }
        }
    }

    /**
     * Same mapping as follow: a missing isFollowing becomes false.
     */
    suspend fun unfollow(profileId: String): Result<FollowResult> {
        return api.unfollow(profileId).map { result ->
            FollowResult(
                profileId = result.profileId,
                isFollowing = result.isFollowing ?: false
            )
        }
    }
}
