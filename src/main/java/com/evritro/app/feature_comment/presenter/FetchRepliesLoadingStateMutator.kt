/*
 * Sets isLoading while replies are fetched; RepliesLoadedStateMutator clears it on success.
 */
package com.evritro.app.feature_comment.presenter

import app.comment.ui.CommentsState

object FetchRepliesLoadingStateMutator : (CommentsState) -> CommentsState {
    override fun invoke(state: CommentsState): CommentsState = state.copy(isLoading = true)
}
