package com.evritro.app.common.di

import com.evritro.app.feature_auth.data.repo.AuthRepoImpl
import com.evritro.app.feature_auth.domain.usecase.RequestPasswordChangeUseCase
import kotlinx.coroutines.CoroutineDispatcher
import resources.ResourceProvider

internal val RequestPasswordChangeUseCaseDefinition = org.koin.dsl.module {
    // auth use cases
    single {
        // Unlike LoginUseCase, there is no UserDataSaver here; CoroutineDispatcher, AuthRepoImpl and
        // ResourceProvider must still be registered.
        RequestPasswordChangeUseCase(
            applicationScope = get<CoroutineDispatcher>(),
            authRepo = get<AuthRepoImpl>(),
            resources = get<ResourceProvider>()
        )
    }

}
