/*
 * Sets isLoading while comments are fetched; CommentsLoadedStateMutator clears it on success.
 */
package com.evritro.app.feature_comment.presenter

import app.comment.ui.CommentsState

internal object FetchCommentsLoadingStateMutator : (CommentsState) -> CommentsState {
    override fun invoke(state: CommentsState): CommentsState = state.copy(isLoading = true)
}
