/*
 * Picks unfollow or follow from the profile's current followed flag and returns that call's result
 * without changing view state.
 */
package com.evritro.app.feature_profile.presenter.profile

import app.social.model.FollowResult
import com.evritro.app.feature_profile.domain.model.Profile

internal suspend fun ProfileViewModel.toggleFollowAction(profile: Profile): Result<FollowResult> {
    return if (profile.followedByMe) {
        unfollowProfileUseCase(profile.bio.id)
    } else {
        followProfileUseCase(profile.bio.id)
    }
}
