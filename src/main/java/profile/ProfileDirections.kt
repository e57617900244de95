package profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evritro.app.R

/**
 * Navigation to a user's profile; the bundle holds only profileId under "profileId".
 */
data class ProfileDirections(
    val profileId: String?
) : NavDirections {
    override val actionId: Int get() = R.id.toProfileFrag

    override val arguments: Bundle get() = with(Bundle()) {
        putString("profileId", profileId)
        this
    }
}
