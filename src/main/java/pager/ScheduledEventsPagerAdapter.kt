package pager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evritro.app.feature_stream_events.domain.ScheduledEventType
import com.evritro.app.feature_stream_events.presenter.scheduled_event_list.ScheduledEventTabPos
import com.evritro.app.feature_stream_events.presenter.scheduled_event_list.ScheduledEventsListFrag

/**
 * One scheduled events list per tab; page i lists the events of the i-th ScheduledEventType.
 * kind tells which pager the container builds; the scheduled events container has one.
 */
class ScheduledEventsPagerAdapter(fragment: Fragment, val kind: Int) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = ScheduledEventTabPos.entries.size

    override fun createFragment(position: Int): Fragment = ScheduledEventsListFrag().apply {
        arguments = bundleOf(ScheduledEventsListFrag.ARG_TYPE to ScheduledEventType.entries[position].name)
    }
}
