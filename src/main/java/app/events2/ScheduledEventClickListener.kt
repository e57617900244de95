package app.events2

import android.view.View
import com.evritro.app.R
import com.evritro.app.feature_stream_events.presenter.scheduled_event_list.ScheduledEventsListContainerFrag

class ScheduledEventClickListener(
    private val fragment: ScheduledEventsListContainerFrag,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only action 0 takes the first branch; every other value goes to action_eventDetailsFrag.
        when(action) {
            0 -> {
                d4.a_2.h(fragment).p()

            }

            else -> {
                n0.j_2.o(R.id.action_eventDetailsFrag, d4.a_2.h(fragment))
            }
        }

    }
}
