/*
 * Registers one shared ParticipantsRepository in Koin, constructed from the registered
 * BroadcastRepoImpl.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import stream.ParticipantsRepository

internal val ParticipantsRepositoryDefinition = org.koin.dsl.module {
    single {
        ParticipantsRepository(
            broadcastRepoImpl = get<BroadcastRepoImpl>()
        )
    }
}
