/*
 * Toggles the like on one comment through the use case. On success it only ends loading through
 * ToggleLikeDoneStateMutator and leaves the comment list unchanged; failures go to handleFailure.
 */
package com.evritro.app.feature_comment.presenter

import kotlinx.coroutines.CoroutineScope

class ToggleLikeAction(
    private val viewModel: CommentsViewModel,
    private val commentId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.toggleCommentLikeUseCase.invoke(commentId)
            .onSuccess { viewModel.mutateState(ToggleLikeDoneStateMutator) }
            .onFailure { error -> viewModel.handleFailure(error) }
    }
}
