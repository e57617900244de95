/*
 * Ends loading and clears replyToCommentConfig once a comment is posted; other fields are kept.
 */
package com.evritro.app.feature_comment.presenter

import app.comment.ui.CommentsState

object AddCommentSuccessStateMutator : (CommentsState) -> CommentsState {
    override fun invoke(state: CommentsState): CommentsState =
        state.copy(isLoading = false, replyToCommentConfig = null)
}
