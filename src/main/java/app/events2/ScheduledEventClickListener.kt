/*
 * Handles clicks for the scheduled events container fragment through its nav controller: action 0
 * pops the back stack, and every other value navigates to the event details action without
 * arguments.
 */
package app.events2

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.evritro.app.R
import com.evritro.app.feature_stream_events.presenter.scheduled_event_list.ScheduledEventsListContainerFrag

class ScheduledEventClickListener(
    private val fragment: ScheduledEventsListContainerFrag,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when(action) {
            0 -> {
                NavHostFragment.findNavController(fragment).popBackStack()

            }

            else -> {
                NavHostFragment.findNavController(fragment).navigate(R.id.action_eventDetailsFrag)
            }
        }

    }
}
