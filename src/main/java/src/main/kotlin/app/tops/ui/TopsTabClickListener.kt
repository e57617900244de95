package app.tops.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import com.evritro.app.R
import com.evritro.app.feature_tops.presenter.TopsFrag

class TopsTabClickListener(
    val presenter: TopsFrag,
    val tabIndex: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Tabs 0 to 3 have their own actions. Any other index, negative ones included, goes to the
        // recent action.
        when (tabIndex) {
            0 -> {
                presenter.findNavController().navigate(
                    R.id.action_tops_to_topRated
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
                presenter.findNavController().navigate(R.id.action_tops_to_recent)
            }
        }
    }
}
