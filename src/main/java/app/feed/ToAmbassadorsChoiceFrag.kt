/*
 * Navigation directions from the feed to the action_feedFragment_to_amChoiceFragment destination.
 * The AmbassadorsConfig is packed into the argument Bundle under the key ambassadors.
 */
package app.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evritro.app.R
import com.evritro.app.feature_ambassadors_choice.domain.AmbassadorsConfig
import java.io.Serializable

data class ToAmbassadorsChoiceFrag(
  val ambassadors: AmbassadorsConfig
) : NavDirections {
  override val actionId: Int = R.id.action_feedFragment_to_amChoiceFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is preferred when the type supports both interfaces. A type that supports
      // neither throws on every read of arguments, not when the object is constructed.
      if (Parcelable::class.java.isAssignableFrom(AmbassadorsConfig::class.java)) {
        result.putParcelable("ambassadors", this.ambassadors as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AmbassadorsConfig::class.java)) {
        result.putSerializable("ambassadors", this.ambassadors as Serializable)
      } else {
        throw UnsupportedOperationException(AmbassadorsConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
