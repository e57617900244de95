package com.evritro.app.feature_profile.presenter.profile

import android.view.View

/**
 * The clicked view is never read; only the action fixed at construction decides what happens.
 */
class ProfileClickListener(
    val fragment: ProfileFrag,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currFragment: ProfileFrag = fragment

        // Action 0 toggles following the shown profile, any other action calls its live stream
        when (action) {
            0 -> {
                val viewModel: ProfileViewModel = currFragment.viewModel
                viewModel.toggleFollow()
            }

            else -> {
                val viewModel: ProfileViewModel = currFragment.viewModel
                viewModel.callLiveStream()
            }
        } // end of when block
    }

}
