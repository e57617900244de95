/*
 * Loads the comments of one post from the repository on the injected dispatcher and returns
 * whatever the repository gives back.
 */
package com.evritro.app.feature_comment.domain.usecase

import com.evritro.app.feature_comment.data.repo.CommentRepoImpl
import paging.PageParams
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetPostCommentsUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val repository: CommentRepoImpl
) {
    suspend operator fun invoke(postId: String) =
        withContext(dispatcher) {
            // It uses the same fixed PageParams(0, 100) as the replies use case.
            repository.getComments(PageParams(0, 100), postId)
        }
}
