/*
 * Builds the eventsearch SearchViewModel for Koin with an EventSearch resolved from the calling
 * scope, and ignores passed parameters.
 */
package com.evritro.app.common.di

import eventsearch.SearchViewModel
import com.evritro.app.feature_search.domain.usecase.EventSearch
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SearchViewModelFactory: Scope.(ParametersHolder) -> SearchViewModel = {
        SearchViewModel(get <EventSearch >(),)
    }
