/*
 * Handles clicks for the ambassadors list holder fragment, with the list position fixed when the
 * listener is built.
 */
package com.evritro.app.feature_connections.presenter.ambassadors

import com.evritro.app.R

import android.view.View
import androidx.navigation.fragment.findNavController

internal class AmbassadorsListHolderClickListener(
    private val fragment: AmbassadorsListHolderFrag,
    private val position: Int
) : View.OnClickListener {
    // position picks which of the two click actions runs
    override fun onClick(it: View) {
        fragment.apply {
            when (position) {
                // Only position 0 goes to search; any other value, including a negative one, takes
                // the live streams route.
                0 -> navigateToSearch()
                else -> findNavController().navigate(R.id.to_live_streams_list)
            }
        }
    }
}
