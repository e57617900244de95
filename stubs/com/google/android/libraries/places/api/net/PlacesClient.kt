// Stand-in for the Google Places SDK's client: autocomplete answers from a small place list held in
// memory (names that contain the query, case-insensitive), as an already finished Task.
package com.google.android.libraries.places.api.net

import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.AutocompletePrediction

class PlacesClient internal constructor() {

    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        val query = request.query.orEmpty().trim()
        val found = if (query.isEmpty()) emptyList() else places.filter {
            it.getPrimaryText(null).contains(query, ignoreCase = true)
        }
        return Task.forResult(FindAutocompletePredictionsResponse(found))
    }

    companion object {
        /** The places autocomplete can find; a test may add to it. */
        @JvmField
        val places: MutableList<AutocompletePrediction> = mutableListOf(
            AutocompletePrediction("place-berlin", "Berlin", "Germany"),
            AutocompletePrediction("place-hamburg", "Hamburg", "Germany"),
            AutocompletePrediction("place-munich", "Munich", "Germany"),
            AutocompletePrediction("place-vienna", "Vienna", "Austria"),
            AutocompletePrediction("place-paris", "Paris", "France"),
            AutocompletePrediction("place-london", "London", "United Kingdom"),
            AutocompletePrediction("place-new-york", "New York", "NY, USA"),
            AutocompletePrediction("place-barcelona", "Barcelona", "Spain"),
        )
    }
}
