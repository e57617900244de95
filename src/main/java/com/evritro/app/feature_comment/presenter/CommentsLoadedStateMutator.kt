/*
 * Replaces the shown comment list with the fetched one and ends loading; FetchCommentsAction
 * applies it on success.
 */
package com.evritro.app.feature_comment.presenter

import commentmodel.CommentModel
import app.comment.ui.CommentsState

internal class CommentsLoadedStateMutator(
    private val comments: List<CommentModel>
) : (CommentsState) -> CommentsState {
    override fun invoke(state: CommentsState): CommentsState =
        state.copy(isLoading = false, comments = comments)
}
