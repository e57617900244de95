/*
 * Posts a reply draft under an existing comment by passing both to the repository on the injected
 * dispatcher, and returns the repository's result unchanged.
 */
package com.evritro.app.feature_comment.domain.usecase

import commentmodel.CommentDraft
import com.evritro.app.feature_comment.data.repo.CommentRepoImpl
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ReplyOnCommentUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val repository: CommentRepoImpl
) {
    suspend operator fun invoke(commentId: String, comment: CommentDraft) = withContext(dispatcher) {
        repository.replyOnComment(commentId, comment)
    }
}
