/*
 * Navigation directions to the profile destination. Each read of arguments builds a fresh Bundle
 * that holds profileId under the key "profileId".
 */
package app.coauthors.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evritro.app.R

data class ToProfileFragArgs(
    val profileId: String
) : NavDirections {
    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("profileId", this.profileId)
        return bundle
    }

    override val actionId: Int get() = R.id.to_profile_frag

    override fun toString(): String {
        return "ToProfileFrag(profileId=$profileId)"
    }
}
