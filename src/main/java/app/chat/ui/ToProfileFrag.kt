/*
 * Navigation action to the profile screen, putting profileId into its arguments under the key
 * "profileId".
 */
package app.chat.ui

import android.os.Bundle
import com.evritro.app.R
import androidx.navigation.NavDirections

data class ToProfileFrag(val profileId: String) : NavDirections {
    override val arguments: Bundle get() = Bundle().apply { putString("profileId", profileId) }
    override val actionId: Int get() = R.id.to_profile
}
