/*
 * Records which comment the user is replying to as a ReplyToConfig, passing authorId, commentId
 * and authorName in that order. CloseReplyStateMutator and the success mutators clear it.
 */
package com.evritro.app.feature_comment.presenter

import app.comment.ui.CommentsState
import app.comment.ui.ReplyToConfig

internal class ReplyClickedStateMutator(
    private val commentId: String,
    private val authorId: String,
    private val authorName: String
) : (CommentsState) -> CommentsState {
    /**
     * Replaces any earlier reply target.
     */
    override fun invoke(state: CommentsState): CommentsState =
        state.copy(
            replyToCommentConfig = ReplyToConfig(authorId, commentId, authorName)
        )
}
