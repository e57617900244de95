/*
 * Navigation directions to the ambassadors choice screen, which carry its config under the
 * "ambassadors" bundle key.
 */
package app.talbelor.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evritro.app.R
import com.evritro.app.feature_ambassadors_choice.domain.AmbassadorsConfig
import java.io.Serializable

data class ToAmbassadorsChoiceAction(
    val ambassadorsConfig: AmbassadorsConfig
) : NavDirections {
  override val actionId: Int get() = R.id.to_ambassadors_choice

  /**
   * A new Bundle is built on every read.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    // The check is on the declared class, not on the instance. Parcelable is tried first, then
    // Serializable, and if neither fits, reading the arguments throws when navigation runs rather
    // than at compile time.
    if (Parcelable::class.java.isAssignableFrom(AmbassadorsConfig::class.java)) {
      result.putParcelable("ambassadors", this.ambassadorsConfig as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AmbassadorsConfig::class.java)) {
      result.putSerializable("ambassadors", this.ambassadorsConfig as Serializable)
    } else {
      throw UnsupportedOperationException(AmbassadorsConfig::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun toString(): String = "ToAmbassadorsChoiceFrag(ambassadors=$ambassadorsConfig)"
}
