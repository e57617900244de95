/*
 * Supplies BroadcastSettingsUseCase as a Koin factory, so each injection gets a new instance built
 * from the Android Context and FrameDao.
 */
package com.evritro.app.common.di

import android.content.Context
import com.evritro.app.feature_broadcast.domain.usecase.BroadcastSettingsUseCase
import frames.FrameDao

internal val BroadcastSettingsUseCaseDefinition = org.koin.dsl.module {
    // --- КОМПОНЕНТЫ FEATURE_BROADCAST ---
// Use cases

    factory { BroadcastSettingsUseCase(context = get<Context>(), get<FrameDao>()) }
}
