/*
 * Retrofit declaration of the call that fetches the country list.
 */
package com.evritro.app.feature_location.data.remote

import com.evritro.app.feature_location.data.remote.model.CountryListResponseItem
import retrofit2.http.GET

interface CountryRemoteSource {

    /**
     * The leading slash resolves the path from the base URL's host root.
     */
    @GET("/misc/v1/countries")
    suspend fun getCountryList(): Result<List<CountryListResponseItem>>
}
