/*
 * Routes clicks on the create-stream screen by the action code given when each listener is made.
 * Code 0 opens the ticket price menu, 1 the duration menu, 2 the image picker, and any other code
 * submits the form. The menu and submit calls each set the loading flag, then run in a coroutine
 * on the view model.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import android.view.View
import com.evritro.app.R
import com.evritro.app.common.utils.extensions.launchImmediate
import com.evritro.app.common.utils.extensions.showToast
import kotlinx.coroutines.launch
import network.isOffline

class PrivateStreamClickListener(val fragment: CreatePrivateStreamFrag, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.viewModel.run {
                setLoading(true)
                launch { callTicketPricesMenu() }
            }
            1 -> fragment.viewModel.run {
                setLoading(true)
                launch { callDurationsMenu() }
            }
            2 -> fragment.runImagePicker()
            else -> {
                // When offline, only a toast is shown and the loading flag is never set. When
                // online, a known streamId means update; otherwise a new stream is created.
                if (v.context.isOffline()) fragment.showToast(fragment.getString(R.string.view_create_event_offline))
                else fragment.viewModel.run {
                    // Copied to a local so the null check still holds for the launched call even
                    // if streamId is reassigned.
                    val id = streamId
                    if (id != null) {
                        setLoading(true)
                        launch { updateStream(id) }
                    } else {
                        setLoading(true)
                        launch { createStream() }
                    }
                }
            }
        }
    }
}
