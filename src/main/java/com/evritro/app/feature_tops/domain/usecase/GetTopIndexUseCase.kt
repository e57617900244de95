/*
 * Fetches the rating index on the injected dispatcher and returns it with the photos reordered by
 * rating type.
 */
package com.evritro.app.feature_tops.domain.usecase

import com.evritro.app.feature_tops.data.repo.RatingsRepoImpl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import tops.TopIndex

class GetTopIndexUseCase(
    private val repository: RatingsRepoImpl,
    private val dispatcher: CoroutineDispatcher
) {

    suspend operator fun invoke(): Result<TopIndex> = withContext(dispatcher) {
        // Only a success is rebuilt, and sortedBy is stable, so photos with equal ratingType keep
        // the repository's order.
        repository.getRatingIndex().map { index ->
            TopIndex(
                topCategories = index.topCategories,
                // Top photos are ordered by rating type
                topPhotos = index.topPhotos.sortedBy { it.ratingType }
            )
        }
    }
}
