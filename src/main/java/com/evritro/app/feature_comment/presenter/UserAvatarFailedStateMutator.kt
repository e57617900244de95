/*
 * Sets profileImage to null when the profile request fails; all other fields are kept.
 */
package com.evritro.app.feature_comment.presenter

import app.comment.ui.CommentsState

internal object UserAvatarFailedStateMutator : (CommentsState) -> CommentsState {
    override fun invoke(state: CommentsState): CommentsState = state.copy(profileImage = null)
}
