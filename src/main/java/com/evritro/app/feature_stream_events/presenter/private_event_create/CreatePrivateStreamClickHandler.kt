package com.evritro.app.feature_stream_events.presenter.private_event_create

import android.view.View

/** action 0 opens the start date picker; any other value switches the recording on or off. */
class CreatePrivateStreamClickHandler(
    val fragment: CreatePrivateStreamFrag,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.viewModel.showDatePicker()
            else -> fragment.viewModel.toggleRecording()
        }
    }
}
