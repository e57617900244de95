package com.evritro.app.feature_broadcast.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Run when the upload scheduler stops: the frames it stored are handed to the upload workers. The
 * work runs in its own scope, so it outlives the service that asked for it.
 */
class CleanupUseCase(private val uploadPendingFrames: UploadPendingFramesUseCase) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    operator fun invoke() {
        scope.launch { uploadPendingFrames() }
    }
}
