package photo.nav

import android.os.Bundle
import android.os.Parcelable
import com.evritro.app.R
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import java.io.Serializable
import k0.p_2

internal data class ToRemoteGalleryDirections(
  internal val photoSession: PhotoSession,
) : p_2 {
  override fun b(): Int = R.id.toRemoteGalleryFrag

  override fun a(): Bundle {
    val result = Bundle()
    // The check inspects the declared class, not the instance, so every call takes the same
    // branch. A type that is neither Parcelable nor Serializable always throws.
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

  override fun toString(): String = "ToRemoteGalleryFrag(photoSession=$photoSession)"
}
