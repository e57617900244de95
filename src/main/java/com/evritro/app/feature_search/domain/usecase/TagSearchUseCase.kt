/*
 * Exposes tag search as a callable use case that forwards the query to the repository.
 */
package com.evritro.app.feature_search.domain.usecase

import com.evritro.app.feature_search.data.repo.SearchRepoImpl

class TagSearchUseCase(
    private val repo: SearchRepoImpl,
) {
    suspend operator fun invoke(query: String) = repo.searchTag(query)
}
