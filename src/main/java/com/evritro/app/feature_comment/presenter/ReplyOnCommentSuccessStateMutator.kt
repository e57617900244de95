/*
 * Ends loading and clears the reply target once a reply is posted, the same change as
 * AddCommentSuccessStateMutator makes.
 */
package com.evritro.app.feature_comment.presenter

import app.comment.ui.CommentsState

internal object ReplyOnCommentSuccessStateMutator : (CommentsState) -> CommentsState {
    override fun invoke(state: CommentsState): CommentsState =
        state.copy(isLoading = false, replyToCommentConfig = null)
}
