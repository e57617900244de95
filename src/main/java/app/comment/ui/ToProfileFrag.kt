/*
 * Navigation directions to the profile screen, passing profileId under the "profileId" key, which
 * must match the destination's argument name.
 */
package app.comment.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evritro.app.R

data class ToProfileFrag (
    val profileId: String
): NavDirections {
    override val actionId: Int get() = R.id.action_toProfileFrag

    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("profileId", profileId)
        }
    }
}
