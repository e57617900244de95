/*
 * Builds the tagsearch SearchViewModel, which is a separate class from the eventsearch one, with a
 * TagSearchUseCase resolved from the calling scope.
 */
package com.evritro.app.common.di

import tagsearch.SearchViewModel
import com.evritro.app.feature_search.domain.usecase.TagSearchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val TagSearchViewModelFactory: Scope.(ParametersHolder) -> SearchViewModel = {
        SearchViewModel(get <TagSearchUseCase >(),)
    }
