/*
 * Marks the comment screen as loading and leaves every other state field unchanged.
 */
package com.evritro.app.feature_comment.presenter

import app.comment.ui.CommentsState

object AddCommentLoadingStateMutator : (CommentsState) -> CommentsState {
    override fun invoke(state: CommentsState): CommentsState = state.copy(isLoading = true)
}
