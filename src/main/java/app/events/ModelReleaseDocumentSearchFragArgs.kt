/*
 * Navigation arguments for a screen: a required StreamEvent and a required UserRole. fromBundle
 * rebuilds them from a Bundle, reading event first and role second. It throws instead of falling
 * back to defaults when a key is missing, holds null or has an unsupported type.
 */
package app.events

import android.os.Bundle
import android.os.Parcelable
import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.common.models.domain.UserRole
import java.io.Serializable
import androidx.navigation.NavArgs

data class ModelReleaseDocumentSearchFragArgs constructor(
        val event: StreamEvent,
        val role: UserRole
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ModelReleaseDocumentSearchFragArgs {
            // Uses this class's class loader so stored Parcelable or Serializable values can be
            // restored.
            bundle.setClassLoader(ModelReleaseDocumentSearchFragArgs::class.java.classLoader)
            val __event: StreamEvent?
            if (bundle.containsKey("event")) {
                // The check looks at the declared class, not the stored value, so its outcome is
                // the same on every call.
                if (Parcelable::class.java.isAssignableFrom(StreamEvent::class.java) ||
                        Serializable::class.java.isAssignableFrom(StreamEvent::class.java)) {
                    // A value of another type stored under event fails this cast with
                    // ClassCastException.
                    __event = bundle.get("event") as StreamEvent?
                } else {
                    throw UnsupportedOperationException(StreamEvent::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__event == null) {
                    throw IllegalArgumentException("Argument \"event\" is marked as non-null but" +
                        " was passed a null value.")
                }
            } else {
                // No default exists, so a missing key is an error rather than null.
                throw IllegalArgumentException("Required argument \"event\" is missing and does" +
                    " not have an android:defaultValue")
            }
            // role goes through the same checks and is read only after event passes them.
            val __role: UserRole?
            if (bundle.containsKey("role")) {
                if (Parcelable::class.java.isAssignableFrom(UserRole::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserRole::class.java)) {
                    __role = bundle.get("role") as UserRole?
                } else {
                    throw UnsupportedOperationException(UserRole::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__role == null) {
                    throw IllegalArgumentException("Argument \"role\" is marked as non-null but" +
                            " was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"role\" is missing and does" +
                        " not have an android:defaultValue")
            }
            return ModelReleaseDocumentSearchFragArgs(__event, __role)
        }
    }
}
