/*
 * Navigation directions to a profile screen, which pass the profile id string under profileId in a
 * new Bundle on each read.
 */
package app.talbelor.actions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evritro.app.R

data class ToProfileAction(
    val profileId: String
) : NavDirections {
  override val actionId: Int get() = R.id.to_profile

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("profileId", this.profileId)
    return result
  }

  override fun toString(): String = "ToProfileFrag(profileId=$profileId)"
}
