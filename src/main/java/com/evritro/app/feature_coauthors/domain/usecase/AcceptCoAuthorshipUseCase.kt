/*
 * Accepts a co-authorship by id on the injected dispatcher and, on success, reads that id's entry
 * from the "coAuthors" cache for the key.
 */
package com.evritro.app.feature_coauthors.domain.usecase

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_coauthors.data.repo.CoAuthorshipRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AcceptCoAuthorshipUseCase(
    private val cache: SimpleLocalImMemoryCachePool,
    private val repository: CoAuthorshipRepoImpl,
    private val dispatcher: CoroutineDispatcher
) {

    suspend operator fun invoke(
        key: String,
        id: String
    ): Result<String?> = withContext(dispatcher) {
        // The repository's success value is dropped, and a failure passes through unchanged; a
        // missing entry or missing data gives null.
        repository.acceptCoAuthorship(id).map {
            val coAuthors = cache.getOrCreate("coAuthors", key).find(id)
            coAuthors?.data?.id
        }
    }
}
