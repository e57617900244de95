/*
 * Removes a photo's co-authorship by calling the repository on the injected dispatcher and returns
 * the repository call's result to the suspended caller.
 */
package com.evritro.app.feature_coauthors.domain.usecase

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_coauthors.data.repo.CoAuthorshipRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RemoveCoAuthorshipUseCase(
    private val cache: SimpleLocalImMemoryCachePool,
    private val repo: CoAuthorshipRepoImpl,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * withContext runs the repository call on the dispatcher and then resumes the caller with its
     * return value.
     */
    suspend operator fun invoke(
        streamId: String,
        photoId: String,
    ) =
        withContext(dispatcher) {
            // The repository takes the photo id alone; the stream id is not sent.
            repo.removeCoAuthorship(photoId)
        }

}
