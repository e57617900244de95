/*
 * Sets isLoading for a delete in progress; every other state field stays unchanged.
 */
package com.evritro.app.feature_comment.presenter

import app.comment.ui.CommentsState

internal object DeleteCommentLoadingStateMutator : (CommentsState) -> CommentsState {
    override fun invoke(state: CommentsState): CommentsState = state.copy(isLoading = true)
}
