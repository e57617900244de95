/*
 * Keeps the place list for the location search screen, refilled through GetLocationUseCase on each
 * submitted query.
 */
package com.evritro.app.feature_search.presenter.location_search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evritro.app.feature_location.domain.model.Location
import com.evritro.app.feature_location.domain.usecase.GetLocationUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The places matching the last query typed; a newer query cancels the one still running. */
class LocationSearchVm(
    private val getLocationUseCase: GetLocationUseCase,
) : ViewModel() {

    /**
     * Starts empty; searchResults exposes it read-only.
     */
    private val results = MutableStateFlow<List<Location>>(emptyList())

    val searchResults: StateFlow<List<Location>> = results.asStateFlow()

    private var searchJob: Job? = null

    fun submitQuery(query: String) {
        // Cancelling the previous search stops a slower, older query from overwriting the results
        // of a newer one.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // A failed lookup clears the list, so places from an earlier query are not shown for
            // the one that failed.
            getLocationUseCase(query)
                .onSuccess { results.value = it }
                .onFailure { results.value = emptyList() }
        }
    }
}
