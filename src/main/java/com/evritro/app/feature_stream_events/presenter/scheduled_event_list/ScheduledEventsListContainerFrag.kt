/*
 * Hosts the scheduled-events screen: a tab layout bound to a view pager, plus two image buttons
 * that navigate to event creation and to the event form. All wiring happens in onViewCreated, once
 * the view exists. The pager adapter is set before TabLayoutMediator.attach so tabs can be built
 * from its pages.
 */
package com.evritro.app.feature_stream_events.presenter.scheduled_event_list

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.evritro.app.R
import com.evritro.app.common.utils.BaseFragment
import com.evritro.app.databinding.FragStreamEventsContainerBinding
import pager.ScheduledEventsPagerAdapter

class ScheduledEventsListContainerFrag :
    BaseFragment(R.layout.frag_stream_events_container) {
    /**
     * Bound through the delegate to the fragment's view, so it is usable only while that view
     * exists.
     */
    val binding by viewBinding(FragStreamEventsContainerBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Single-top launch avoids stacking a second copy if the creation destination is
            // already on top.
            firstImageView.setOnClickListener {
                // Nav to scheduled event creation
                findNavController().navigate(
                    R.id.action_homeLeafWithPagerFrag_to_scheduledEventCreationFrag,
                    bundleOf(
                        "feed_id" to "qdjdwih",
                        "owner_kind" to "user",
                        "feed_name" to "Sample Feed",
                    ),
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .build()
                )
            }
            // Unlike creation, the form receives no feed name argument.
            secondImageView.setOnClickListener {
                // Nav to scheduled event form
                findNavController().navigate(
                    R.id.action_homeLeafWithPagerFrag_to_scheduledEventFormFrag,
                    bundleOf(
                        "feed_id" to "qdjdwih",
                        "owner_kind" to "user"
                    ),
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .build()
                )
            }
            val adapter = ScheduledEventsPagerAdapter(this@ScheduledEventsListContainerFrag, 1)
            viewPager.adapter = adapter
            // Each pager position indexes ScheduledEventTabPos.values(), so positions must stay
            // within the enum's entry count and follow its order; position 1 gets the registered
            // title.
            TabLayoutMediator(
                tabLayout, viewPager
            ) { tab, pos ->
                tab.text = getString(when (ScheduledEventTabPos.values()[pos]) {
                    ScheduledEventTabPos.UPCOMING -> R.string.events_tab_upcoming
                    ScheduledEventTabPos.REGISTERED -> R.string.event_registered
                    ScheduledEventTabPos.HOSTING -> R.string.events_tab_hosting
                })
            }.attach()
        }
    }
}
