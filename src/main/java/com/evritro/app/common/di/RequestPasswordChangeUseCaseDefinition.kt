package com.evritro.app.common.di

import com.evritro.app.feature_auth.data.repo.AuthRepoImpl
import com.evritro.app.feature_auth.domain.usecase.RequestPasswordChangeUseCase
import kotlinx.coroutines.b_2
import resources.ResourceProvider

internal val RequestPasswordChangeUseCaseDefinition = org.koin.dsl.module {
    // auth use cases
    single {
        // Unlike LoginUseCase, there is no UserDataSaver here; b_2, AuthRepoImpl and
        // ResourceProvider must still be registered.
        RequestPasswordChangeUseCase(
            applicationScope = get<b_2>(),
            authRepo = get<AuthRepoImpl>(),
            resources = get<ResourceProvider>()
        )
    }

}
