/*
 * Forwards each check change of the schedule switch to the fragment's view model, which turns
 * scheduling of a future event on or off.
 */
package com.evritro.app.feature_stream_events.presenter.public_event_create

import android.widget.CompoundButton

internal class ScheduleSwitchListener(
    private val fragment: CreatePublicStreamFrag,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        compoundButton: CompoundButton,
        isChecked: Boolean,
    ) {
        fragment.viewModel.updateScheduleFutureEventSwitch(scheduleFutureEvent = isChecked)
    }
}
