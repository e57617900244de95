/*
 * Loads the replies to one comment from the repository, running the call on the injected
 * dispatcher instead of the caller's context.
 */
package com.evritro.app.feature_comment.domain.usecase

import com.evritro.app.feature_comment.data.repo.CommentRepoImpl
import paging.PageParams
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetCommentRepliesUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val repository: CommentRepoImpl
) {
    suspend operator fun invoke(commentId: String) = withContext(dispatcher) {
        // The page parameters are fixed at 0 and 100 for every call.
        repository.getCommentReplies(PageParams(0, 100), commentId)
    }
}
