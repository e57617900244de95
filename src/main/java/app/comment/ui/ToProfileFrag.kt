package app.comment.ui

import android.os.Bundle
import com.evritro.app.R
import k0.p_2

data class ToProfileFrag (
    val profileId: String
): p_2 {
    override fun b() : Int {return R.id.action_toProfileFrag}

    override fun a(): Bundle {
        return Bundle().apply {
            // The receiver must read this same literal "profileId" key; a mismatched key yields
            // null.
            putString("profileId", profileId)
        }
    }
}
