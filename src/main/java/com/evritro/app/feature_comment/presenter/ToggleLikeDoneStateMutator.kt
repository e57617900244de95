/*
 * Ends loading after a like toggle; the comments and their like counters are left unchanged.
 */
package com.evritro.app.feature_comment.presenter

import app.comment.ui.CommentsState

internal object ToggleLikeDoneStateMutator : (CommentsState) -> CommentsState {
    override fun invoke(state: CommentsState): CommentsState = state.copy(isLoading = false)
}
