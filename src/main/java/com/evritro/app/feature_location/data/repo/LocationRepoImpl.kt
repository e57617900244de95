/*
 * Implements LocationRepository with two sources: Google Places autocomplete for place search, and
 * a remote source for the supported-country list. The Places client is built lazily on the first
 * search and sets up the Places SDK with the manifest API key if needed. A search turns the Places
 * callback task into a suspend call that returns a Result. The country list maps remote items into
 * domain Country objects.
 */
package com.evritro.app.feature_location.data.repo

import android.content.Context
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.evritro.app.common.resources.SecretsProvider
import com.evritro.app.feature_location.domain.model.Country
import com.evritro.app.feature_location.domain.model.Location
import com.evritro.app.feature_location.data.remote.CountryRemoteSource
import kotlinx.coroutines.suspendCancellableCoroutine
import com.evritro.app.feature_location.domain.repository.LocationRepository
import kotlin.coroutines.resume

class LocationRepoImpl(
    private val context: Context,
    private val resources: SecretsProvider,
    private val remoteSource: CountryRemoteSource
) : LocationRepository {

    // Lazy load the places client
    private val placesClient by lazy {
        // Places must be set up before a client is created; this check skips setup when it has
        // already been done.
        if (!Places.isInitialized()) {
            Places.initialize(
                context,
                resources.applicationInfo.value.metaData.getString("com.google.android.geo.API_KEY", "")
            )
        }
        Places.createClient(context)
    }

    override suspend fun getLocations(query: String): Result<List<Location>> {
        // Suspends until the success or failure listener resumes it, so both outcomes come back as
        // a Result and nothing is thrown.
        return suspendCancellableCoroutine { cont ->

            val request = FindAutocompletePredictionsRequest.builder()
                .setQuery(query)
                .build()

            placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener { response ->
                    val locations = mutableListOf<Location>()

                    response.autocompletePredictions.forEach { it.toString() }
                    // Each prediction becomes a Location keyed by its placeId;
                    // getPrimaryText(null) gives unstyled text, only the main name without the
                    // secondary address part.
                    response.autocompletePredictions.mapTo(locations) {
                        Location(
                            id = it.placeId,
                            name = it.getPrimaryText(null).toString()
                        )
                    }

                    cont.resume(Result.success(locations))
                }
                .addOnFailureListener { exception ->
                    cont.resume(Result.failure(exception))
                }
        }
    }

    override suspend fun getSupportedCountryList(): Result<List<Country>> {
        // Result.map converts only a success; a failure from the remote source passes through
        // unchanged.
        return remoteSource.getCountryList().map { items ->
            items.map { item ->
                Country(
                    code = item.alpha2Code,
                    name = item.countryName
                )
            }
        }
    }
}
