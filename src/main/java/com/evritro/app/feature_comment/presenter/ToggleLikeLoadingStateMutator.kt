/*
 * Sets isLoading while a like toggle request runs; ToggleLikeDoneStateMutator clears it.
 */
package com.evritro.app.feature_comment.presenter

import app.comment.ui.CommentsState

internal object ToggleLikeLoadingStateMutator : (CommentsState) -> CommentsState {
    override fun invoke(state: CommentsState): CommentsState = state.copy(isLoading = true)
}
