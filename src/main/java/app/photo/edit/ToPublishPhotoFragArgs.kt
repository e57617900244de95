/*
 * Navigation direction from the edit screen to the new post screen: the action id is fixed, and
 * the arguments pack the path, aspect ratio and optional session into a Bundle.
 */
package app.photo.edit

import android.os.Bundle
import android.os.Parcelable
import com.evritro.app.R
import com.evritro.app.common.models.domain.PostPhotoAspectRatio
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import java.io.Serializable
import androidx.navigation.NavDirections

data class ToPublishPhotoFragArgs(
    val path: String,
    val photoAspectRatio: PostPhotoAspectRatio,
    val photoSession: PhotoSession?
): NavDirections {
    override val actionId: Int
        get() = R.id.action_editPhotoFrag_to_newPostFrag

    /**
     * A new Bundle is built on every read, so changes to one result do not reach later ones.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // If the session type were neither Parcelable nor Serializable, the session would just
            // be left out, whereas the aspect ratio below throws in that case.
            if (Parcelable::class.java.isAssignableFrom(PhotoSession::class.java)) {
                result.putParcelable("photoSession", this.photoSession)
            } else if (Serializable::class.java.isAssignableFrom(PhotoSession::class.java)) {
                result.putSerializable(
                    "photoSession", this.photoSession as Serializable?
                )
            }
            // The path is stored as given, null checks aside, because the property type is
            // non-null.
            result.putString("path", this.path)
            if (Parcelable::class.java.isAssignableFrom(PostPhotoAspectRatio::class.java)) {
                result.putParcelable("photoAspectRatio", this.photoAspectRatio as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PostPhotoAspectRatio::class.java)) {
                result.putSerializable(
                    "photoAspectRatio", this.photoAspectRatio
                )
            } else {
                throw UnsupportedOperationException(PostPhotoAspectRatio::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Uses the destination's name as the prefix, not this class's name.
     */
    override fun toString(): String =
        "ToPublishPhotoFrag(path=$path, photoAspectRatio=$photoAspectRatio, photoSession=$photoSession)"
}
