/*
 * Reacts to a permission result by starting the fragment's stream only when permission was granted
 * and the stream state is not already failed; any other result does nothing.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import app.broadcast.flow.StreamFailed
import app.permissions.PermissionGranted
import app.permissions.PermissionResult

internal class PermissionResultHandler(
    private val frag: BroadcastFrag,
) {
    fun handle(result: PermissionResult) {
        if (result is PermissionGranted) {
            if (frag.viewModel.streamState.value !is StreamFailed) {
                frag.initStream()
            }
        }
    }
}
