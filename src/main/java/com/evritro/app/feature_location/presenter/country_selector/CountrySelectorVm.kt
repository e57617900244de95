package com.evritro.app.feature_location.presenter.country_selector

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evritro.app.feature_location.domain.usecase.GetSupportedCountriesUseCase
import countryselector.CountrySelectorError
import countryselector.CountrySelectorState
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import store.StoreBase

class CountrySelectorVm @Inject constructor(
    private val countryUseCase: GetSupportedCountriesUseCase,
    private val state: StoreBase<CountrySelectorState>,
    private val events: Channel<CountrySelectorError>
) : ViewModel() {

    fun fetchSupportedCountries() {
        viewModelScope.launch {
            // On failure only the loading flag is cleared, so any countries already in state stay;
            // on success the whole state is replaced.
            countryUseCase().fold(
                onFailure = {
                    state.mutateState { state -> state.copy(loading = false) }
                    events.trySend(
                        CountrySelectorError(
                            it.message ?: "Unknown exception (Getting countries)"
                        )
                    )
                },
                onSuccess = {
                    state.setState(
                        CountrySelectorState(
                            countries = it,
                            loading = false
                        )
                    )
                }
            )
        }
    }

}
