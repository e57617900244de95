/*
 * Builds a FeedbackViewModel for Koin with the ProviderWrapper resolved from the current scope,
 * and leaves passed parameters unused.
 */
package com.evritro.app.common.di

import app.userdata.ProviderWrapper
import navigation.FeedbackViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val FeedbackViewModelFactory: Scope.(ParametersHolder) -> FeedbackViewModel = {
        FeedbackViewModel(get <ProviderWrapper >(),)
    }
