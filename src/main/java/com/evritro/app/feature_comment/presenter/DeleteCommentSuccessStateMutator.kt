/*
 * Installs the list already pruned by DeleteCommentAction and ends loading; it does no filtering
 * of its own.
 */
package com.evritro.app.feature_comment.presenter

import commentmodel.CommentModel
import app.comment.ui.CommentsState

internal class DeleteCommentSuccessStateMutator(
    private val comments: List<CommentModel>
) : (CommentsState) -> CommentsState {
    override fun invoke(state: CommentsState): CommentsState =
        state.copy(isLoading = false, comments = comments)
}
