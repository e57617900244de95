/*
 * Navigation directions to the documents destination. They carry a StreamEvent and a UserRole in
 * the argument Bundle under the keys "event" and "role".
 */
package app.coauthors.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evritro.app.R
import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.common.models.domain.UserRole
import java.io.Serializable

data class ToDocumentsFragArgs(
    val event: StreamEvent,
    val role: UserRole
) : NavDirections {
    override val arguments: Bundle get() {
        return Bundle().apply {
            // How each value is stored depends on its declared class. Parcelable is tried first
            // and Serializable second, and a class that is neither makes reading arguments throw
            // UnsupportedOperationException. Because the test runs on the class, every instance
            // takes the same branch.
            if (Parcelable::class.java.isAssignableFrom(StreamEvent::class.java)) {
                putParcelable("event", event)
            } else if (Serializable::class.java.isAssignableFrom(StreamEvent::class.java)) {
                putSerializable("event", event as Serializable)
            } else {
                throw UnsupportedOperationException("${StreamEvent::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            // The role goes through the same order of checks. If the event check throws, the role
            // is never written.
            if (Parcelable::class.java.isAssignableFrom(UserRole::class.java)) {
                putParcelable("role", role as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserRole::class.java)) {
                putSerializable("role", role)
            } else {
                throw UnsupportedOperationException("${UserRole::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    override val actionId: Int get() = R.id.to_documents_frag

    override fun toString(): String {
        return "ToDocuments(event=$event, role=$role)"
    }
}
