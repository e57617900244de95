/*
 * Calls the repository's toggleComment for one comment id on the injected dispatcher and returns
 * its result unchanged.
 */
package com.evritro.app.feature_comment.domain.usecase

import com.evritro.app.feature_comment.data.repo.CommentRepoImpl
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ToggleCommentLikeUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val repository: CommentRepoImpl
) {
    suspend operator fun invoke(commentId: String) =
        withContext(dispatcher) {
            repository.toggleComment(commentId)
        }
}
