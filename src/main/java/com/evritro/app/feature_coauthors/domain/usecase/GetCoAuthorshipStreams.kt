/*
 * Fetches the stream sessions from the repository, running the call on the injected dispatcher;
 * the return type is whatever getStreamSessions returns.
 */
package com.evritro.app.feature_coauthors.domain.usecase

import com.evritro.app.feature_coauthors.data.repo.CoAuthorshipRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetCoAuthorshipStreams(
    private val dispatcher: CoroutineDispatcher,
    private val repo: CoAuthorshipRepoImpl
) {

    suspend operator fun invoke() = withContext(dispatcher) {
        repo.getStreamSessions()
    }
}
