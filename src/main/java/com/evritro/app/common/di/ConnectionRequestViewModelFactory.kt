/*
 * Builds a ConnectionRequestViewModel for Koin from the blacklist-reading and block-toggling use
 * cases, resolved from the calling scope.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_connections.domain.usecase.GetBlacklistUseCase
import com.evritro.app.feature_connections.domain.usecase.ToggleBlockUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import userlist.ConnectionRequestViewModel

/**
 * Passed parameters go unused, and both arguments come from get in constructor order.
 */
val ConnectionRequestViewModelFactory: Scope.(ParametersHolder) -> ConnectionRequestViewModel = {
        ConnectionRequestViewModel(get <GetBlacklistUseCase >(),get <ToggleBlockUserUseCase >(),)
    }
