/*
 * Rebuilds the gallery screen's navigation arguments from a Bundle. A missing or null
 * "photoSession" entry raises IllegalArgumentException. A PhotoSession class that is neither
 * Parcelable nor Serializable raises UnsupportedOperationException.
 */
package app.photo.gallery

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import java.io.Serializable

data class RemoteGalleryFragArgs(val photoSession: PhotoSession) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemoteGalleryFragArgs {
            // Setting the class loader lets the Bundle unparcel app classes such as PhotoSession.
            bundle.classLoader = RemoteGalleryFragArgs::class.java.classLoader
            val __photoSession: PhotoSession?
            if (bundle.containsKey("photoSession")) {
                if (Parcelable::class.java.isAssignableFrom(PhotoSession::class.java) ||
                    Serializable::class.java.isAssignableFrom(PhotoSession::class.java)
                ) {
                    __photoSession = bundle.get("photoSession") as PhotoSession?
                } else {
                    throw UnsupportedOperationException(
                        PhotoSession::class.java.name
                                + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"photoSession\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null falls through to the exception below.
            __photoSession?.let {
                return RemoteGalleryFragArgs(it)
            }
            throw IllegalArgumentException("Argument \"photoSession\" is marked as non-null but was passed a null value.")
        }
    }
}
