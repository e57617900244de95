package app.chat.ui

import android.os.Bundle
import com.evritro.app.R
import navigation.NavTarget

data class ToProfileFrag(val profileId: String) : NavTarget {
    /**
     * The profile id travels under the key "profileId" with the to_profile action.
     */
    override fun arguments(): Bundle = Bundle().apply { putString("profileId", profileId) }
    override fun actionId(): Int = R.id.to_profile
}
