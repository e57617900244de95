/*
 * Navigation action to the photo editing screen that packs the photo and an optional session into
 * a Bundle. Each value is stored as Parcelable when its class allows, otherwise as Serializable.
 */
package app.photo.gallery

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evritro.app.R
import com.evritro.app.feature_photo_shots.domain.model.Photo
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import java.io.Serializable

data class ToEditPhotoFrag(val photo: Photo, val photoSession: PhotoSession?) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // photoSession may be null and is simply left out when its class has neither
            // interface.
            if (Parcelable::class.java.isAssignableFrom(PhotoSession::class.java)) {
                result.putParcelable("photoSession", photoSession as Parcelable?)
            } else if (Serializable::class.java
                    .isAssignableFrom(PhotoSession::class.java)
            ) {
                result.putSerializable("photoSession", photoSession as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(Photo::class.java)) {
                result.putParcelable("photo", photo as Parcelable)
            } else if (Serializable::class.java
                    .isAssignableFrom(Photo::class.java)
            ) {
                result.putSerializable("photo", photo as Serializable)
            } else {
                // Unlike photoSession, the photo is required, so an unsupported class fails here.
                throw UnsupportedOperationException(
                    Photo::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    override val actionId: Int
        get() = R.id.toEditPhotoFrag
}
