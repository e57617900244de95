/*
 * Navigation directions for the toConnectionsFrag action, which bundle a connection type and an
 * optional profile id.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evritro.app.R
import com.evritro.app.feature_connections.domain.model.ConnectionType
import java.io.Serializable

data class ToConnectionsFrag(
    val connectionType: ConnectionType,
    val profileId: String?
) : NavDirections {

    override val actionId: Int
        get() = R.id.toConnectionsFrag

    override val arguments: Bundle
        get() = Bundle().apply {
            // A null profileId is still stored under its key, as a null value.
            putString("profileId", profileId)
            // The check runs on every read of arguments, and Parcelable wins if both interfaces
            // apply. Kotlin enums extend java.lang.Enum, which is Serializable, so an enum
            // ConnectionType takes the second branch.
            if (Parcelable::class.java.isAssignableFrom(ConnectionType::class.java)) {
                putParcelable("connectionType", connectionType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ConnectionType::class.java)) {
                putSerializable("connectionType", connectionType as Serializable)
            } else {
                // Reached only when ConnectionType implements neither interface; the error is
                // thrown when arguments is read, not when the object is built.
                throw UnsupportedOperationException(
                    ConnectionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
}
