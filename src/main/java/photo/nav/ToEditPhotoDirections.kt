/*
 * Describes the navigation action to the photo edit screen. Its photo and optional session go into
 * a Bundle under "photo" and "photoSession". The Bundle is rebuilt on each read of arguments,
 * choosing Parcelable or Serializable storage by checking the model classes at runtime.
 */
package photo.nav

import android.os.Bundle
import android.os.Parcelable
import com.evritro.app.R
import com.evritro.app.feature_photo_shots.domain.model.Photo
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import java.io.Serializable
import androidx.navigation.NavDirections

public data class ToEditPhotoDirections(
  public val photo: Photo,
  public val photoSession: PhotoSession?,
) : NavDirections {
  public override val actionId: Int get() = R.id.toEditPhotoFrag

  public override val arguments: Bundle get() {
    val result = Bundle()
    // A null session is still stored under its key, and a session class that is neither Parcelable
    // nor Serializable is silently skipped.
    if (Parcelable::class.java.isAssignableFrom(PhotoSession::class.java)) {
      result.putParcelable("photoSession", photoSession as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PhotoSession::class.java)) {
      result.putSerializable("photoSession", photoSession as Serializable?)
    }
    // Unlike the session, the photo must be storable, or reading arguments throws.
    if (Parcelable::class.java.isAssignableFrom(Photo::class.java)) {
      result.putParcelable("photo", photo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Photo::class.java)) {
      result.putSerializable("photo", photo as Serializable)
    } else {
      throw UnsupportedOperationException(Photo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Labels the destination rather than this class.
   */
  public override fun toString(): String =
    "ToEditPhotoFrag(photo=$photo, photoSession=$photoSession)"
}
