/*
 * Builds a ConnectionsViewModel for Koin from a SavedStateHandle and a connections use case, both
 * resolved from the calling scope.
 */
package com.evritro.app.common.di

import androidx.lifecycle.SavedStateHandle
import com.evritro.app.feature_connections.domain.usecase.GetConnectionsUseCase
import connections.ConnectionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The scope this lambda runs in must be able to supply a SavedStateHandle.
 */
val ConnectionsViewModelFactory: Scope.(ParametersHolder) -> ConnectionsViewModel = {
        ConnectionsViewModel(get <SavedStateHandle>(),get <GetConnectionsUseCase >(),)
    }
