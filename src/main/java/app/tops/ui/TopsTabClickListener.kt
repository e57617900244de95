/*
 * Click listener that maps a tab index to a navigation action from the tops fragment. Index 0
 * opens the top-rated feed with a daily rating feed type. Indices 1 to 3 open the ambassador
 * choice, extraordinary and random screens. Any other index opens the recent feed with a regular
 * feed type.
 */
package app.tops.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.evritro.app.R
import com.evritro.app.feature_feed.domain.model.FeedType
import com.evritro.app.feature_tops.domain.model.RatingType
import com.evritro.app.feature_tops.presenter.TopsFrag

class TopsTabClickListener(
    val presenter: TopsFrag,
    val tabIndex: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Each click looks up the nav controller from the fragment again, so the fragment must
        // still belong to a navigation host.
        when (tabIndex) {
            0 -> {
                // The feed needs its type, which the action can't give by default
                presenter.findNavController().navigate(
                    R.id.action_tops_to_topRated, bundleOf("feedType" to FeedType.RatingFeed(RatingType.TOP_BY_DAY))
                )
            }
            1 -> {
                presenter.findNavController().navigate(
                    R.id.action_tops_to_ambassadorChoice
                )
            }
            2 -> {
                presenter.findNavController().navigate(
                    R.id.action_tops_to_extraordinary
                )
            }
            3 -> {
                presenter.findNavController().navigate(R.id.action_tops_to_random)
            }
            else -> {
                // Any index outside 0 to 3, including negative ones, lands here, so an unknown tab
                // opens the recent feed.
                presenter.findNavController().navigate(R.id.action_tops_to_recent, bundleOf("feedType" to FeedType.RegularFeed))
            }
        }
    }
}
