/*
 * Clears the pending reply target set by ReplyClickedStateMutator; nothing else changes.
 */
package com.evritro.app.feature_comment.presenter

import app.comment.ui.CommentsState

internal object CloseReplyStateMutator : (CommentsState) -> CommentsState {
    override fun invoke(state: CommentsState): CommentsState = state.copy(replyToCommentConfig = null)
}
