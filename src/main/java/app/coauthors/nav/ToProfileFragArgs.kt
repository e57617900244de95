package app.coauthors.nav

import android.os.Bundle
import com.evritro.app.R
import k0.p_2

data class ToProfileFragArgs(
    val profileId: String
) : p_2 {
    /**
     * "profileId" is the only entry, and whoever reads the bundle must use the same key.
     */
    override fun a(): Bundle {
        val bundle = Bundle()
        bundle.putString("profileId", this.profileId)
        return bundle
    }

    override fun b(): Int {
        return R.id.to_profile_frag
    }

    override fun toString(): String {
        return "ToProfileFrag(profileId=$profileId)"
    }
}
