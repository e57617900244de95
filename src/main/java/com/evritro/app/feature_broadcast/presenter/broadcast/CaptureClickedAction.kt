/*
 * Turns the capturing flag off, waits three seconds, then turns it back on; cancelling during the
 * wait leaves it off.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import kotlinx.coroutines.delay

class CaptureClickedAction(private val viewModel: BroadcastViewModel) {

    suspend fun execute() {
        viewModel.isCapturing.value = false

        delay(3000L)

        viewModel.isCapturing.value = true
    }
}
