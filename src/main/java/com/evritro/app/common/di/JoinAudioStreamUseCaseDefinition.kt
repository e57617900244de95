package com.evritro.app.common.di

import com.evritro.app.feature_broadcast.data.repo.BroadcastRepoImpl
import com.evritro.app.feature_broadcast.domain.usecase.JoinAudioStreamUseCase
import profile.ProfileRepository

internal val JoinAudioStreamUseCaseDefinition = org.koin.dsl.module {
    // --- КОМПОНЕНТЫ FEATURE_BROADCAST ---
    // Use cases
    single {
        // Unlike the comment use cases, no CoroutineDispatcher is injected here; only the two repositories are
        // required.
        JoinAudioStreamUseCase(
            broadcastRepoImpl = get<BroadcastRepoImpl>(),
            profileRepository = get<ProfileRepository>()
        )
    }
}
