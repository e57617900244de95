/*
 * Runs the repository's comment insertion on an injected dispatcher, exposed as a suspend function
 * call.
 */
package com.evritro.app.feature_comment.domain.usecase

import com.evritro.app.feature_comment.data.repo.CommentRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import commentmodel.CommentDraft

class AddCommentUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val repository: CommentRepoImpl,
) {
    /**
     * Returns whatever addComment returns, and the caller resumes on its own context afterward.
     */
    suspend operator fun invoke(comment: CommentDraft) = withContext(dispatcher) {
        repository.addComment(comment)
    }
}
