/*
 * Routes a tap on the public stream creation fragment by the mode fixed at construction: mode 0
 * saves the stream through the fragment's view model, and any other mode sends it a date range
 * event.
 */
package app.events.presenter

import android.view.View
import network.isOffline
import com.evritro.app.R
import com.evritro.app.common.utils.extensions.showToast
import com.evritro.app.feature_stream_events.presenter.public_event_create.CreatePublicStreamFrag
import java.util.concurrent.TimeUnit

class CreatePublicStreamClickListener(
    private val frag: CreatePublicStreamFrag,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The cast assumes the current state is a CreatePublicStreamState, and a
                // future-scheduled event is saved without a connectivity check.
                if ((frag.currentState() as CreatePublicStreamState).scheduleFutureEvent) {
                    frag.viewModel.saveStream()
                } else if (view.context.isOffline()) {
                    frag.showToast(frag.getString(R.string.network_failure_temporary))
                } else {
                    frag.viewModel.saveStream()
                }
            }
            // Any other mode sends a range from now to ten days ahead
            else -> {
                val viewModel = frag.viewModel
                // Example: at 1,000 ms the range ends at 1,000 + 864,000,000 = 864,001,000 ms.
                val currentTimeMillis = System.currentTimeMillis()
                viewModel.sendEvent(
                    EventDateRange(
                        currentTimeMillis,
                        TimeUnit.DAYS.toMillis(10) + currentTimeMillis
                    )
                )
            }
        }
    }
}
