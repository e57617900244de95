/*
 * Rebuilds the edit screen's navigation arguments from a Bundle: the optional photo session is
 * read first, then the required photo, and both go into one data object.
 */
package app.photo.edit

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evritro.app.feature_photo_shots.domain.model.Photo
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import java.io.Serializable

/**
 * Navigation arguments of the edit photo screen.
 */
data class EditPhotoFragArgs(
    val photo: Photo,
    val photoSession: PhotoSession?
): NavArgs{

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditPhotoFragArgs {
            // The class loader is set before any read so the bundle can restore the app's own
            // Parcelable or Serializable classes.
            bundle.classLoader = EditPhotoFragArgs::class.java.classLoader

            // Stays null both when the key is absent and when it is present but holds null.
            var photoSession: PhotoSession? = null
            if (bundle.containsKey("photoSession")) {
                // The test is on the declared class, not on the stored value, so for a given type
                // it either always passes or always throws.
                if (Parcelable::class.java.isAssignableFrom(PhotoSession::class.java) ||
                    Serializable::class.java.isAssignableFrom(PhotoSession::class.java)
                ) {
                    // A stored value of some other type makes this cast throw ClassCastException.
                    photoSession = bundle.get("photoSession") as PhotoSession?
                } else {
                    throw UnsupportedOperationException(
                        PhotoSession::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

            return if (bundle.containsKey("photo")) {
                if (Parcelable::class.java.isAssignableFrom(Photo::class.java) ||
                    Serializable::class.java.isAssignableFrom(Photo::class.java)
                ) {
                    // A present "photo" key that holds null is rejected here, just as a missing
                    // key is rejected below.
                    val photo = bundle.get("photo") as Photo?
                        ?: throw IllegalArgumentException("Argument \"photo\" is marked as non-null but was passed a null value.")
                    EditPhotoFragArgs(photo, photoSession)
                } else {
                    throw UnsupportedOperationException(
                        Photo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"photo\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
