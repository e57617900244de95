/*
 * Asks the fragment to request camera and audio recording permissions together, then passes each
 * emitted result to a PermissionResultHandler. collectLatest cancels a handler that is still
 * running when a newer result arrives, and invoke suspends until the flow completes.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import android.Manifest
import kotlinx.coroutines.flow.collectLatest

class CameraPermissionCollector(private val fragment: BroadcastFrag) {
    suspend operator fun invoke() {
        fragment.runWithPermissions(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)).collectLatest(
            PermissionResultHandler(fragment)::handle
        )
    }
}
