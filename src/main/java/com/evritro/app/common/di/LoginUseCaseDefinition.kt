/*
 * Provides LoginUseCase as a Koin singleton assembled from a CoroutineDispatcher, AuthRepoImpl,
 * UserDataSaver and ResourceProvider.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_auth.data.repo.AuthRepoImpl
import com.evritro.app.feature_auth.domain.usecase.LoginUseCase
import kotlinx.coroutines.CoroutineDispatcher
import resources.ResourceProvider
import app.userdata.UserDataSaver

internal val LoginUseCaseDefinition = org.koin.dsl.module {
    // auth use cases
    single {
        // Creation throws if any of these four types lacks a Koin definition.
        LoginUseCase(
            applicationScope = get<CoroutineDispatcher>(),
            authRepository = get<AuthRepoImpl>(),
            userDataSaver = get<UserDataSaver>(),
            resources = get<ResourceProvider>()
        )
    }
}
