/*
 * Handles a click in one of two ways, chosen by type. With 0 it reports KEY_SUCCESS false under
 * LOCATION_SEARCH_RESULT and pops the back stack. Any other value opens the location chooser to
 * wait for a result.
 */
package app.events.ui

import android.view.View
import androidx.fragment.app.setFragmentResult
import bundle.BundleHelpers
import com.evritro.app.R
import com.evritro.app.feature_stream_events.presenter.scheduled_event_update.UpdateScheduledStreamFrag
import helpers.NavHelpers
import listeners.LocationResultListener
import navigation.FragmentNavigation

class ScheduledStreamClickListener(
    val presenter: UpdateScheduledStreamFrag,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                presenter.setFragmentResult("LOCATION_SEARCH_RESULT", BundleHelpers.bundleOf(Pair("KEY_SUCCESS", false)))
                FragmentNavigation.findNavController(presenter).popBackStack()
            }
            else -> {
                // The listener is registered before navigating, so a result the chooser sets under
                // this key reaches LocationResultListener; using presenter as lifecycle owner ties
                // the listener to that fragment.
                presenter.parentFragmentManager.setFragmentResultListener(
                    "LOCATION_SEARCH_RESULT",
                    presenter,
                    LocationResultListener(presenter, 2)
                )
                NavHelpers.navigate(R.id.chooseLocationFragment, FragmentNavigation.findNavController(presenter))
            }
        }
    }
}
