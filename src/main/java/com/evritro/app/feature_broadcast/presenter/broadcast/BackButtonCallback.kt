/*
 * Handles a back press by asking the fragment to show its finish-broadcast dialog; the passed
 * callback is not used.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import androidx.activity.OnBackPressedCallback

internal class BackButtonCallback(
    private val frag: BroadcastFrag,
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        frag.showFinishBroadcastDialog()
    }
}
