/*
 * Builds an AmbassadorsStateHolder for Koin from the same two use cases as the selector view model
 * factory, resolved from the calling scope.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_connections.domain.usecase.GetAmbassadorsUseCase
import com.evritro.app.feature_connections.domain.usecase.ToggleFollowAmbassadorsUseCase
import com.evritro.app.feature_connections.presenter.ambassadors.AmbassadorsStateHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are passed by position, so their order must match the constructor.
 */
val AmbassadorsStateHolderFactory: Scope.(ParametersHolder) -> AmbassadorsStateHolder = {
        AmbassadorsStateHolder(get <GetAmbassadorsUseCase >(),get <ToggleFollowAmbassadorsUseCase >(),)
    }
