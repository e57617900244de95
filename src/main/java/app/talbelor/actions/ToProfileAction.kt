package app.talbelor.actions

import android.os.Bundle
import com.evritro.app.R
import k0.p_2

data class ToProfileAction(
    val profileId: String
) : p_2 {
  override fun b(): Int = R.id.to_profile

  override fun a(): Bundle {
    val result = Bundle()
    // The destination reads the id under "profileId".
    result.putString("profileId", this.profileId)
    return result
  }

  override fun toString(): String = "ToProfileFrag(profileId=$profileId)"
}
