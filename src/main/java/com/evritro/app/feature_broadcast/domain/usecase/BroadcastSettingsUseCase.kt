package com.evritro.app.feature_broadcast.domain.usecase

/** The start-time step of the broadcast settings: enqueues the upload of the frames still stored. */
typealias BroadcastSettingsUseCase = UploadPendingFramesUseCase
