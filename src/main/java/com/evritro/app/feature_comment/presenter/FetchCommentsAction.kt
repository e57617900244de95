/*
 * Loads every comment of viewModel.postId and, on success, replaces the shown list through
 * CommentsLoadedStateMutator; failures go to handleFailure.
 */
package com.evritro.app.feature_comment.presenter

import kotlinx.coroutines.CoroutineScope

class FetchCommentsAction(private val viewModel: CommentsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getPostCommentsUseCase.invoke(viewModel.postId)
            .onSuccess { comments -> viewModel.mutateState(CommentsLoadedStateMutator(comments)) }
            .onFailure { error -> viewModel.handleFailure(error) }
    }
}
