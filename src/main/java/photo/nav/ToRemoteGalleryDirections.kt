/*
 * Describes the navigation action to the remote gallery screen, carrying one required photo
 * session.
 */
package photo.nav

import android.os.Bundle
import android.os.Parcelable
import com.evritro.app.R
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import java.io.Serializable
import androidx.navigation.NavDirections

internal data class ToRemoteGalleryDirections(
  internal val photoSession: PhotoSession,
) : NavDirections {
  override val actionId: Int get() = R.id.toRemoteGalleryFrag

  /**
   * Rebuilt on every read: the session is stored as Parcelable if its class allows, else as
   * Serializable, and otherwise the getter throws UnsupportedOperationException.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(PhotoSession::class.java)) {
      result.putParcelable("photoSession", this.photoSession as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PhotoSession::class.java)) {
      result.putSerializable("photoSession", this.photoSession as Serializable)
    } else {
      throw UnsupportedOperationException(PhotoSession::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Labels the destination rather than this class.
   */
  override fun toString(): String = "ToRemoteGalleryFrag(photoSession=$photoSession)"
}
