/*
 * Fetches the supported country list from the location repository on the injected dispatcher.
 */
package com.evritro.app.feature_location.domain.usecase

import com.evritro.app.feature_location.domain.repository.LocationRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetSupportedCountriesUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val repository: LocationRepository
) {
    /**
     * The operator form lets callers write useCase() and get the repository result back.
     */
    suspend operator fun invoke() = withContext(dispatcher) {
        repository.getSupportedCountryList()
    }
}
