/*
 * Describes the navigation action to the profile screen: the action id R.id.to_profileFrag plus a
 * Bundle carrying profileId. Equality and hashing depend only on profileId, so two instances for
 * the same profile are equal.
 */
package connections

import android.os.Bundle
import com.evritro.app.R
import androidx.navigation.NavDirections

class ToProfileFragDirections(val profileId: String) : NavDirections {

    /**
     * Builds a new Bundle on every read.
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("profileId", profileId)
        return bundle
    }

    override val actionId: Int get() {
        return R.id.to_profileFrag
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToProfileFragDirections) return false
        if (profileId != other.profileId) return false
        return true
    }

    override fun hashCode(): Int {
        return profileId.hashCode()
    }

    override fun toString(): String {
        return "ToProfileFrag(profileId=$profileId)"
    }

    companion object {
        fun toProfileFrag(profileId: String) = ToProfileFragDirections(profileId)
    }
}
