/*
 * Routes a click on the stream edit screen: action 0 opens the fragment's image picker, and any
 * other action value saves the stream.
 */
package com.evritro.app.feature_stream_events.presenter.scheduled_event_update

import android.view.View

class StreamClickListener(
    private val fragment: UpdateScheduledStreamFrag,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            ACTION_PICK_IMAGE -> fragment.runImagePicker()
            else -> fragment.viewModel.updateStream()
        }
    }

    private companion object {
        private const val ACTION_PICK_IMAGE = 0
    }
}
