/*
 * Declares a Koin singleton GetConnectionsUseCase that combines three container dependencies: a
 * CoroutineDispatcher, the ConnectionsRepository, and a SimpleLocalImMemoryCachePool passed as
 * cache.
 */
package com.evritro.app.common.di

import com.evritro.app.common.cache.SimpleLocalImMemoryCachePool
import com.evritro.app.feature_connections.data.repo.ConnectionsRepository
import com.evritro.app.feature_connections.domain.usecase.GetConnectionsUseCase
import kotlinx.coroutines.CoroutineDispatcher

internal val GetConnectionsUseCaseDefinition = org.koin.dsl.module {
    // --- КОМПОНЕНТЫ FEATURE_CONNECTIONS ---
    single {
        // All three get calls run on first request, and any unregistered type makes that request
        // fail.
        GetConnectionsUseCase(
            applicationScope = get<CoroutineDispatcher>(),
            connectionsRepository = get<ConnectionsRepository>(),
            cache = get<SimpleLocalImMemoryCachePool>()
        )
    }
}
