/*
 * Provides one shared BroadcastSessionUseCase through Koin; its broadcastRepository argument is
 * filled with VoiceRoomRepository, so that type must be registered in a loaded module.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.VoiceRoomRepository
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastSessionUseCase

internal val BroadcastSessionUseCaseDefinition = org.koin.dsl.module {
    // --- КОМПОНЕНТЫ FEATURE_BROADCAST ---
// Use cases

    single {
        BroadcastSessionUseCase(broadcastRepository = get<VoiceRoomRepository>())
    }
}
