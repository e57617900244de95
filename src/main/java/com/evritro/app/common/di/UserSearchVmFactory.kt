/*
 * Builds a UserSearchVm for Koin from the user search use case and RandomUsersList, both resolved
 * from the calling scope.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_search.domain.usecase.RandomUsersList
import com.evritro.app.feature_search.domain.usecase.UserSearchUseCase
import com.evritro.app.feature_search.presenter.user_search.UserSearchVm
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The search use case comes first to match the constructor's positional order.
 */
val UserSearchVmFactory: Scope.(ParametersHolder) -> UserSearchVm = {
        UserSearchVm(get <UserSearchUseCase >(), get <RandomUsersList>(),)
    }
