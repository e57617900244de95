/*
 * Holds the publish-photo screen's navigation arguments and rebuilds them from a Bundle.
 * fromBundle reads the optional photoSession first, then the required path and photoAspectRatio.
 * require and requireNotNull throw IllegalArgumentException when a required key is missing or
 * holds null, and UnsupportedOperationException is thrown when a type is neither Parcelable nor
 * Serializable.
 */
package publish

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evritro.app.common.models.domain.PostPhotoAspectRatio
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import java.io.Serializable

data class PublishPhotoFragArgs(
    val path: String,
    val photoAspectRatio: PostPhotoAspectRatio,
    val photoSession: PhotoSession?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PublishPhotoFragArgs {
            // Set before any get so the Bundle can unparcel app classes; otherwise unmarshalling a
            // custom Parcelable can fail with ClassNotFoundException.
            bundle.classLoader = PublishPhotoFragArgs::class.java.classLoader
            // A missing key and a stored null both give null; a value of another type fails with
            // ClassCastException at the cast.
            val photoSession: PhotoSession? = if (bundle.containsKey("photoSession")) {
                // The check is on the declared class, not the stored value, so every call gets the
                // same answer.
                if (Parcelable::class.java.isAssignableFrom(PhotoSession::class.java) || Serializable::class.java.isAssignableFrom(
                        PhotoSession::class.java
                    )
                ) {
                    bundle.get("photoSession") as PhotoSession?
                } else {
                    throw UnsupportedOperationException(PhotoSession::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                null
            }
            // An empty string passes both path checks.
            require(bundle.containsKey("path")) { "Required argument \"path\" is missing and does not have an android:defaultValue" }
            val path: String? = bundle.getString("path")
            requireNotNull(path) { "Argument \"path\" is marked as non-null but was passed a null value." }

            require(bundle.containsKey("photoAspectRatio")) { "Required argument \"photoAspectRatio\" is missing and does not have an android:defaultValue" }
            val photoAspectRatio: PostPhotoAspectRatio? = if (Parcelable::class.java.isAssignableFrom(PostPhotoAspectRatio::class.java) || Serializable::class.java.isAssignableFrom(
                    PostPhotoAspectRatio::class.java
                )
            ) {
                bundle.get("photoAspectRatio") as PostPhotoAspectRatio?
            } else {
                throw UnsupportedOperationException(PostPhotoAspectRatio::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast above accepts null, so only this line rejects a stored null.
            requireNotNull(photoAspectRatio) { "Argument \"photoAspectRatio\" is marked as non-null but was passed a null value." }
            return PublishPhotoFragArgs(path, photoAspectRatio, photoSession)
        }
    }
}
