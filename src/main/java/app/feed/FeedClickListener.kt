/*
 * Turns a click into a navigation step from the feed fragment, picking the destination from the
 * integer action code fixed at construction. The clicked view itself is ignored.
 */
package app.feed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.evritro.app.R
import com.evritro.app.feature_feed.presenter.FeedFrag

class FeedClickListener(val fragment: FeedFrag, val action: Int) : View.OnClickListener {
    override fun onClick(it: View?) {
        // Codes 0 to 4 each map to one fixed destination, and 0 pops back up the stack instead of
        // navigating forward. Any other code, including negative ones, falls through to
        // action_FeedFragment_to_liveStreamFragment.
        when (action) {
            0 -> {
                fragment.findNavController().navigateUp()
            }
            1 -> {
                fragment.findNavController().navigate(R.id.action_FeedFragment_to_AmbassadorsChoiceFragment)
            }
            2 -> {
                fragment.findNavController().navigate(R.id.to_live_streams_list)
            }
            3 -> {
                fragment.findNavController().navigate(R.id.action_feedFragment_to_notificationsFragment)
            }
            4 -> {
                fragment.findNavController().navigate(R.id.to_notifications)
            }
            else -> {
                fragment.findNavController().navigate(R.id.action_FeedFragment_to_liveStreamFragment)
            }
        }
    }
}
