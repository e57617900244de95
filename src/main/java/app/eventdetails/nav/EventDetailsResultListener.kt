/*
 * Handles the LOCATION_SEARCH_RESULT result that StreamActionClickListener registers, and also the
 * fragment's swipe-to-refresh gesture; both lead to a view model refresh.
 */
package app.eventdetails.nav

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.clearFragmentResult
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evritro.app.feature_stream_events.presenter.event_details.EventDetailsFrag

class EventDetailsResultListener(
    private val fragment: EventDetailsFrag
) : FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A missing KEY_SUCCESS entry reads as false, so only an explicit true triggers a refresh.
        val success = result.getBoolean("KEY_SUCCESS", false)
        // The stored result is cleared afterwards even when success was false.
        if (success) fragment.viewModel.refresh()
        // Stop listening for the location search result
        fragment.clearFragmentResult("LOCATION_SEARCH_RESULT")
    }

    /**
     * The swipe path refreshes without any condition.
     */
    override fun onRefresh() {
        fragment.viewModel.refresh()
    }
}
