/*
 * Holds the arguments for the connections screen and rebuilds them from a Bundle. fromBundle reads
 * the optional profileId first. It then requires connectionType to be present, of a Parcelable or
 * Serializable type, and non-null, and throws otherwise.
 */
package connections

import android.os.Bundle
import android.os.Parcelable
import com.evritro.app.feature_connections.domain.model.ConnectionType
import java.io.Serializable
import androidx.navigation.NavArgs

data class ConnectionsFragArgs(
    val connectionType: ConnectionType,
    val profileId: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConnectionsFragArgs {
            var profileId: String? = null
            // Sets the class loader so that a Parcelable stored under connectionType can be
            // unmarshalled with this app's classes.
            bundle.classLoader = ConnectionsFragArgs::class.java.classLoader
            if (bundle.containsKey("profileId")) {
                profileId = bundle.getString("profileId")
            }
            if (!bundle.containsKey("connectionType"))
                throw IllegalArgumentException(
                    "Required argument \"connectionType\" is missing and does not have " + "an android:defaultValue"
                )

            // The check tests the class, not the value, so it either always passes or always
            // throws; Kotlin enums are Serializable and pass.
            val connectionType: ConnectionType? = if (Parcelable::class.java.isAssignableFrom(ConnectionType::class.java) ||
                Serializable::class.java.isAssignableFrom(ConnectionType::class.java))
                bundle.get("connectionType") as ConnectionType?
                else throw UnsupportedOperationException(ConnectionType::class.java.name
                + " must implement Parcelable or Serializable or must be an Enum.")
            // A connectionType key stored with a null value gets here and is rejected.
            if (connectionType == null) {
                throw IllegalArgumentException(
                    "Argument \"connectionType\" is marked as non-null but was passed a null value."
                )
            }
            return ConnectionsFragArgs(connectionType, profileId)
        }
    }
}
