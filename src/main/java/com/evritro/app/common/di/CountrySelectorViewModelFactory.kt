/*
 * Builds a CountrySelectorViewModel for Koin with the supported-countries use case resolved from
 * the calling scope.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_location.domain.usecase.GetSupportedCountriesUseCase
import com.evritro.app.feature_location.presenter.country_selector.CountrySelectorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The single argument is resolved on every run, and passed parameters are ignored.
 */
val CountrySelectorViewModelFactory: Scope.(ParametersHolder) -> CountrySelectorViewModel = {
        CountrySelectorViewModel(get <GetSupportedCountriesUseCase >(),)
    }
