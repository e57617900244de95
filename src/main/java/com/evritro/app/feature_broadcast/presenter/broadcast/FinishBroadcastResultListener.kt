/*
 * Reacts to a fragment result by finishing the broadcast.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class FinishBroadcastResultListener(private val frag: BroadcastFrag) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // A missing key reads as false, so nothing happens. When the flag is true, the stream
        // stops right away and the finish dialog action runs afterwards in the fragment's
        // lifecycle scope.
        if (bundle.getBoolean("FINISH_BROADCAST_RESULT_KEY")) {
            frag.stopStream()

            frag.lifecycleScope.launch {
                FinishBroadcastDialogAction(frag).execute()
            }
        }
    }
}
