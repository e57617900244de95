/*
 * Installs the list built by FetchAndShowRepliesAction and ends loading; the list is used as
 * given, with no merging.
 */
package com.evritro.app.feature_comment.presenter

import commentmodel.CommentModel
import app.comment.ui.CommentsState

internal class RepliesLoadedStateMutator(
    private val comments: List<CommentModel>
) : (CommentsState) -> CommentsState {
    override fun invoke(state: CommentsState): CommentsState =
        state.copy(isLoading = false, comments = comments)
}
