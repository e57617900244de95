/*
 * Navigation directions to the profile destination that pass the non-null profileId as a string
 * argument.
 */
package app.feed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.evritro.app.R

data class ToProfileFrag(
  val profileId: String
) : NavDirections {
  override val actionId: Int = R.id.action_feedFragment_to_profileFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("profileId", this.profileId)
      return result
    }
}
