/*
 * Runs the repository's comment deletion by id on an injected dispatcher, callable as a suspend
 * function.
 */
package com.evritro.app.feature_comment.domain.usecase

import com.evritro.app.feature_comment.data.repo.CommentRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DeleteCommentUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val repository: CommentRepoImpl,
) {
    /**
     * The id is passed through as given, and the result of deleteComment is returned.
     */
    suspend operator fun invoke(commentId: String) = withContext(dispatcher) {
        repository.deleteComment(commentId)
    }
}
