package com.evritro.app.feature_coauthors.domain.usecase

import com.evritro.app.feature_coauthors.data.repo.CoAuthorshipRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetCoAuthorshipStreams(
    private val dispatcher: CoroutineDispatcher,
    private val repo: CoAuthorshipRepoImpl,
) {

    /**
     * Returns a Result; callers handle failure themselves, since nothing is thrown here.
     */
    suspend operator fun invoke() = withContext(dispatcher) { repo.getCoAuthorshipStreams() }

}
