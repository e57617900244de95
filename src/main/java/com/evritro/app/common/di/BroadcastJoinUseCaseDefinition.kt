/*
 * Declares a Koin module holding one BroadcastJoinUseCase, built from the registered
 * BroadcastRepoImpl and shared by every injection.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastJoinUseCase

internal val BroadcastJoinUseCaseDefinition = org.koin.dsl.module {
    single {
        BroadcastJoinUseCase(
            broadcastRepoImpl = get<BroadcastRepoImpl>()
        )
    }
}
