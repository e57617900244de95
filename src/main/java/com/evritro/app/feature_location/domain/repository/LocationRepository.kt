/*
 * Contract for location search and the supported-country list, each reporting success or failure
 * as a Result.
 */
package com.evritro.app.feature_location.domain.repository

import com.evritro.app.feature_location.domain.model.Country
import com.evritro.app.feature_location.domain.model.Location

interface LocationRepository {

    /**
     * Locations matching the given query text.
     */
    suspend fun getLocations(query: String): Result<List<Location>>

    suspend fun getSupportedCountryList(): Result<List<Country>>
}
