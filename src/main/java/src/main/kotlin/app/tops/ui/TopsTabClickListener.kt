package app.tops.ui

import android.view.View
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
                n0.j_2.o(
                    R.id.action_tops_to_topRated,
                    d4.a_2.h(presenter)
                )
            }
            1 -> {
                n0.j_2.o(
                    R.id.action_tops_to_ambassadorChoice,
                    d4.a_2.h(presenter)
                )
            }
            2 -> {
                n0.j_2.o(
                    R.id.action_tops_to_extraordinary,
                    d4.a_2.h(presenter)
                )
            }
            3 -> {
                n0.j_2.o(R.id.action_tops_to_random, d4.a_2.h(presenter))
            }
            else -> {
                n0.j_2.o(R.id.action_tops_to_recent, d4.a_2.h(presenter))
            }
        }
    }
}
