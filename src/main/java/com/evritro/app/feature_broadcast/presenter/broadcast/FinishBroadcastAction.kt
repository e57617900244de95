/*
 * Waits 400 milliseconds, then pops the fragment's navigation back stack. If the coroutine is
 * cancelled during the delay, the pop never happens.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import kotlinx.coroutines.delay
import androidx.navigation.fragment.findNavController

class FinishBroadcastAction(private val fragment: BroadcastFrag) {
    suspend operator fun invoke() {
        delay(400)
        fragment.findNavController().popBackStack()
    }
}
