/*
 * Navigation directions for the toProfileFrag action, which put the profile id into the argument
 * bundle.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evritro.app.R

data class ToProfileFrag(
    val profileId: String,
) : NavDirections {

    override val actionId: Int
        get() = R.id.toProfileFrag

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("profileId", profileId)
        }
}
