// Stand-in for the Google Places SDK's autocomplete request: only the query text is kept.
package com.google.android.libraries.places.api.net

class FindAutocompletePredictionsRequest private constructor(val query: String?) {

    class Builder {
        private var query: String? = null

        fun setQuery(query: String?): Builder = apply { this.query = query }

        fun build(): FindAutocompletePredictionsRequest = FindAutocompletePredictionsRequest(query)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
