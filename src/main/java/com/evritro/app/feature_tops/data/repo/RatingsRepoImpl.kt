/*
 * Reshapes the service's top index into a TopIndex of plain categories and winner photos.
 */
package com.evritro.app.feature_tops.data.repo

import tops.TopsService
import tops.TopIndex
import tops.TopPhoto

class RatingsRepoImpl(
    private val dataSource: TopsService
) {
    suspend fun getRatingIndex(): Result<TopIndex> {
        // Result.map converts only a success, and a service failure passes through unchanged.
        return dataSource.getTopIndex().map { index ->
            TopIndex(
                topCategories = index.topCategories.map { it.category },
                topPhotos = index.winners.map { TopPhoto(it.previewUrl, it.notSafeContent, it.awardType) }
            )
        }
    }
}
