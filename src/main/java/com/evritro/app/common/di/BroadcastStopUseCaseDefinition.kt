/*
 * Registers one shared BroadcastStopUseCase in Koin, created on first request from the
 * BroadcastRepoImpl definition.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastStopUseCase

internal val BroadcastStopUseCaseDefinition = org.koin.dsl.module {
    single {
        BroadcastStopUseCase(
            broadcastRepoImpl = get<BroadcastRepoImpl>()
        )
    }
}
