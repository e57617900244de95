package com.evritro.app.feature_tracking.domain.usecase

/** The exit tracking use case under the name the Koin definitions give it. */
typealias TrackExitAppUseCase = TrackExitApp
