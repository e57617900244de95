/*
 * Navigation directions from the tops screen to a profile screen, passing the profile id as the
 * string argument profileId. Equality and the hash depend only on that id.
 */
package app.tops.ui

import android.os.Bundle
import com.evritro.app.R
import androidx.navigation.NavDirections

public class ToProfileFragAction(
    public val profileId: String
) : NavDirections {
    public override val actionId: Int get() = R.id.action_tops_to_profileFrag

    /**
     * A new Bundle is built on each read, so callers can change it without affecting later reads.
     */
    public override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("profileId", this.profileId)
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToProfileFragAction) return false
        if (profileId != other.profileId) return false
        return true
    }

    public override fun hashCode(): Int {
        return profileId.hashCode()
    }

    public override fun toString(): String = "ToProfileFrag(profileId=${profileId})"
}
