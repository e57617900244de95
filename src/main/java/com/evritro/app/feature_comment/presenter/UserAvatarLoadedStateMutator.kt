/*
 * Stores the avatar from the profile's bio as profileImage. Unlike ProfileAvatarStateMutator, it
 * leaves currentUserId and postPublisherId untouched.
 */
package com.evritro.app.feature_comment.presenter

import com.evritro.app.feature_profile.domain.model.CurrentUserProfile
import app.comment.ui.CommentsState

internal class UserAvatarLoadedStateMutator(
    private val profile: CurrentUserProfile
) : (CommentsState) -> CommentsState {
    override fun invoke(state: CommentsState): CommentsState = state.copy(profileImage = profile.bio.avatar)
}
