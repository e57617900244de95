/*
 * Fills profileImage, currentUserId and postPublisherId in one state update. It reads the profile
 * synchronously from the view model's avatar repository.
 */
package com.evritro.app.feature_comment.presenter

import app.comment.ui.CommentsState

internal class ProfileAvatarStateMutator(val viewModel: CommentsViewModel) : (CommentsState) -> CommentsState {
    override fun invoke(state: CommentsState): CommentsState {
        val config = viewModel.avatarRepository.getProfile().getOrNull()
        // A failed profile lookup leaves both the avatar and the user id as empty strings.
        val userAvatar = config?.avatar ?: ""
        return state.copy(profileImage = userAvatar, currentUserId = config?.id.orEmpty(), postPublisherId = viewModel.postPublisherId)
    }
}
