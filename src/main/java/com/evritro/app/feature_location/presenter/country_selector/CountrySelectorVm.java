/*
 * Loads the list of supported countries. Its state starts as an empty list with a true flag and is
 * held in an AlarmIdProvider. The constructor launches the fetch coroutine at once and passes it
 * this view model, so the coroutine can reach the use case, the state and the pendingRequests
 * channel.
 */
package com.evritro.app.feature_location.presenter.country_selector;

import alarm.AlarmIdProvider;

import countries.CountrySelectorState;

import app.media.util.EventChannel;

import app.util2.MiscUtils;

import androidx.lifecycle.ViewModel;

import com.evritro.app.feature_location.domain.usecase.GetSupportedCountriesUseCase;

import kotlin.collections.EmptyList;

public final class CountrySelectorVm extends ViewModel {
    public final GetSupportedCountriesUseCase countryUseCase;
    public final AlarmIdProvider countriesState;
    public final EventChannel pendingRequests;

    public CountrySelectorVm(GetSupportedCountriesUseCase getSupportedCountriesUseCase) {
        this.countryUseCase = getSupportedCountriesUseCase;
        this.countriesState = new AlarmIdProvider(new CountrySelectorState(EmptyList.INSTANCE, true));
        this.pendingRequests = new EventChannel(12);

        // Launching from the constructor means every new instance triggers its own fetch.
        MiscUtils.launchCoroutine(this, null, new CountrySelectorVm$fetchSupportedCountries$1(this, null), 3);
    }
}
