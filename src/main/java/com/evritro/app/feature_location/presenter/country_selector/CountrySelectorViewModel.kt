/*
 * Loads the supported countries once on creation and again on each fetchSupportedCountries call,
 * and exposes them as a state flow. A success replaces the whole state with the new list and turns
 * loading off. A failure turns loading off, keeps the countries already shown, and sends a
 * CountrySelectorError, which the screen reads through pendingRequests.
 */
package com.evritro.app.feature_location.presenter.country_selector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evritro.app.feature_location.domain.usecase.GetSupportedCountriesUseCase
import app.media.util.EventChannel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import statestore.AlarmIdProvider

class CountrySelectorViewModel(
    private val countryUseCase: GetSupportedCountriesUseCase
) : ViewModel() {

    /**
     * The state starts with no countries and isLoading true, so the screen shows progress until
     * the first fetch from init ends.
     */
    private val state = AlarmIdProvider(CountrySelectorState(emptyList(), true))
    private val events = EventChannel<CountrySelectorError>(12)

    val countriesState get() = state.stateFlow
    /**
     * receiveAsFlow gives each error to one collector only, so a second collector would not see
     * the same error.
     */
    val pendingRequests get() = events.channel.receiveAsFlow()

    init {
        fetchSupportedCountries()
    }

    fun fetchSupportedCountries() {
        viewModelScope.launch {
            // On failure, mutate keeps the current list and a fixed text replaces a null message.
            // On success, the flow's value is set outright, which drops the old list.
            countryUseCase().fold(
                onFailure = {
                    state.mutate { state -> state.copy(isLoading = false) }
                    events.send(
                        CountrySelectorError(
                            it.message ?: "Unknown exception (Getting countries)"
                        )
                    )
                },
                onSuccess = {
                    state.stateFlow.value = (
                        CountrySelectorState(
                            countries = it,
                            isLoading = false
                        )
                    )
                }
            )
        }
    }

}
