/*
 * Navigation directions to the profile details destination, passing the profile id as a string
 * argument.
 */
package com.evritro.app.feature_connections.presenter.ambassadors

import com.evritro.app.R

import android.os.Bundle
import androidx.navigation.NavDirections

data class ToProfileFrag(val profileId: String) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The key must match the argument name the destination reads, and BlackListFrag builds
            // the same bundle by hand under this key.
            result.putString("profileId", this.profileId)
            return result
        }

    override val actionId: Int
        get() = R.id.to_profile_details
}
