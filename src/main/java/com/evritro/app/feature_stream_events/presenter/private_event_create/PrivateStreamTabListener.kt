package com.evritro.app.feature_stream_events.presenter.private_event_create

import com.google.android.material.tabs.TabLayout

/** The organizer's role tabs of the private stream form: a selected tab sets the role. */
class PrivateStreamTabListener(
    val fragment: CreatePrivateStreamFrag,
    val action: Int,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.setUserRole(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
