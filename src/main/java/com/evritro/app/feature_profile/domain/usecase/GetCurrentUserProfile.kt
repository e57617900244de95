/*
 * Loads the signed-in user's profile and adds whether the user has any stream events. The
 * getMyProfile result goes to checkPrivateEvents. On success, that function runs three broadcast
 * queries concurrently and rebuilds the profile with hasEvents. A failed profile load is returned
 * unchanged without any event queries.
 */
package com.evritro.app.feature_profile.domain.usecase

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_profile.domain.model.CurrentUserProfile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import paging.PageParams
import com.evritro.app.feature_profile.domain.repo.ProfileRepository

class GetCurrentUserProfile constructor(private val dispatcher: CoroutineDispatcher, private val broadcastRepository: BroadcastRepoImpl, private val userRepository: ProfileRepository) {

    /**
     * Both branches rewrap the outcome into a Result and pass it to checkPrivateEvents, which does
     * its own success and failure split.
     */
    suspend operator fun invoke(): Result<CurrentUserProfile> = withContext(dispatcher){
        -> userRepository.getMyProfile().fold(
            onSuccess = { profile ->
                checkPrivateEvents(Result.success(profile))
            },
            onFailure = {
                checkPrivateEvents(Result.failure(it))
            }
        )
    }

    /**
     * Takes a Result so that the failure path can return the same instance untouched.
     */
    private suspend fun checkPrivateEvents(profile: Result<CurrentUserProfile>): Result<CurrentUserProfile> {
        // coroutineScope waits for all three async calls. An exception thrown, rather than
        // returned as a failed Result, cancels the sibling calls and escapes invoke.
        return profile.fold(
            onSuccess = { currentUserProfile ->
                coroutineScope {
                    // The one PageParams instance is shared by all three requests, since only
                    // emptiness of each list matters.
                    val pageParams = PageParams(0, 1)
                    // The user has private events if any of the event lists is non-empty
                    listOf(
                        async { broadcastRepository.getMyStreamEvents(pageParams) },
                        async { broadcastRepository.getMyPurchasedStreamEvents(pageParams) },
                        async { broadcastRepository.getMyUpcomingStreamEvents(pageParams) }
                    ).awaitAll().any { it.getOrNull()?.isNotEmpty() == true }.let {
                        // A fetch that returns a failure counts as empty, so hasEvents
                        // becomes false rather than an error. Only bio and notification settings
                        // are copied from the loaded profile.
                        Result.success(
                            CurrentUserProfile(
                                bio = currentUserProfile.bio,
                                hasEvents = it,
                                notificationSettings = currentUserProfile.notificationSettings
                            )
                        )
                    }
                }
            },
            onFailure = {
                profile
            }
        )
    }

}
