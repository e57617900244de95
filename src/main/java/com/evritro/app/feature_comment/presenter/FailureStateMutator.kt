/*
 * Ends loading after a failed request and leaves comments and the reply target untouched.
 */
package com.evritro.app.feature_comment.presenter

import app.comment.ui.CommentsState

object FailureStateMutator : (CommentsState) -> CommentsState {
    override fun invoke(state: CommentsState): CommentsState =
        state.copy(isLoading = false)
}
