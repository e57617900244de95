/*
 * Provides a single BroadcastViewerUseCase instance via Koin, built from whichever
 * VoiceRoomRepository the container holds.
 */
package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.VoiceRoomRepository
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastViewerUseCase

internal val BroadcastViewerUseCaseDefinition = org.koin.dsl.module {
    single {
        BroadcastViewerUseCase(broadcastRepository = get<VoiceRoomRepository>())
    }
}
