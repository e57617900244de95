/*
 * Builds a LocationSelectorViewModel for Koin with a GetLocationUseCase resolved from the calling
 * scope.
 */
package com.evritro.app.common.di

import location.LocationSelectorViewModel
import com.evritro.app.feature_location.domain.usecase.GetLocationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Passed parameters are ignored.
 */
val LocationSelectorViewModelFactory: Scope.(ParametersHolder) -> LocationSelectorViewModel = {
        LocationSelectorViewModel(get <GetLocationUseCase >(),)
    }
