/*
 * Handles two screen events for the create-stream fragment. A successful fragment result starts a
 * billing details check, and a click in the duration popup stores the chosen duration.
 */
package com.evritro.app.feature_stream_events.presenter.private_event_create

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.clearFragmentResultListener
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PrivateStreamActionListener(val fragment: CreatePrivateStreamFrag) : PopupMenu.OnMenuItemClickListener, FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // A missing or false KEY_SUCCESS does nothing except clear the listener below.
        if (bundle.getBoolean("KEY_SUCCESS", false)) {
            fragment.viewModel.run {
                setLoading(true)
                launch { checkIsCurrentUserBillingDetailsExist() }
            }
        }
        // Cleared in every case, so each registration handles only one result.
        fragment.clearFragmentResultListener(requestKey)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The item id is the duration in minutes, so an item with id 90 sets 90 minutes. Returning
        // true marks the click as handled.
        fragment.viewModel.run { mutateState(setDurationUpdate(item.itemId.toDuration(DurationUnit.MINUTES))) }
        return true
    }
}
