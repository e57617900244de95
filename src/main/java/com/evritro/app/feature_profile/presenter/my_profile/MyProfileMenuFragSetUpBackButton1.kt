/*
 * Back-press handler that closes MyProfileMenuFrag by calling finish with null, ignoring the
 * callback it receives.
 */
package com.evritro.app.feature_profile.presenter.my_profile

import androidx.activity.OnBackPressedCallback

internal class MyProfileMenuFragSetUpBackButton1(
    private val frag: MyProfileMenuFrag
) : (OnBackPressedCallback) -> Unit {

    override fun invoke(backPressedCallback: OnBackPressedCallback) {
        frag.finish(null)
    }
}
