/*
 * Provides one StreamRepository via Koin, built from the BroadcastRepoImpl that the container
 * resolves on first request.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import stream.StreamRepository

internal val StreamRepositoryDefinition = org.koin.dsl.module {
    // --- КОМПОНЕНТЫ FEATURE_BROADCAST ---
    single {
        StreamRepository(
            broadcastRepoImpl = get<BroadcastRepoImpl>()
        )
    }
}
