/*
 * Click listener that sends the event-details fragment to its promoters screen, passing along the
 * state it was built with.
 */
package app.eventdetails.nav

import android.view.View
import com.evritro.app.feature_stream_events.presenter.event_details.EventDetailsFrag

class EventDetailsClickListener(
    private val fragment: EventDetailsFrag,
    private val state: EventDetailsState,
    private val variant: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Both branches pass the held state to navigateToPromoters, so the variant value does not
        // change the outcome.
        when (variant) {
            0 -> fragment.navigateToPromoters(state)
            else -> fragment.navigateToPromoters(state)
        }
    }
}
