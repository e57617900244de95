/*
 * Fetches the locations for one country code from the location repository, running the lookup on
 * the injected dispatcher.
 */
package com.evritro.app.feature_location.domain.usecase

import com.evritro.app.feature_location.domain.repository.LocationRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetLocationUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val repository: LocationRepository
) {
    /**
     * withContext moves the work onto the dispatcher and hands the repository result back
     * unchanged.
     */
    suspend operator fun invoke(countryCode: String) = withContext(dispatcher) {
        repository.getLocations(countryCode)
    }
}
