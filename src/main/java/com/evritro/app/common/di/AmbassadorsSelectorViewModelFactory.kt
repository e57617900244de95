/*
 * Builds an AmbassadorsSelectorViewModel for Koin by resolving the ambassador-fetch and
 * follow-toggle use cases from the calling scope.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_connections.domain.usecase.GetAmbassadorsUseCase
import com.evritro.app.feature_connections.domain.usecase.ToggleFollowAmbassadorsUseCase
import com.evritro.app.feature_connections.presenter.ambassadors.AmbassadorsSelectorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder is ignored, and get throws if either use case has no definition in the
 * scope.
 */
val AmbassadorsSelectorViewModelFactory: Scope.(ParametersHolder) -> AmbassadorsSelectorViewModel = {
        AmbassadorsSelectorViewModel(get <GetAmbassadorsUseCase >(),get <ToggleFollowAmbassadorsUseCase >(),)
    }
