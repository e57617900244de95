/*
 * Navigation directions to the connections screen for a connection type and an optional profile
 * id. Both values are written into a new Bundle each time arguments is read. The two values also
 * drive equality, hashing and the string form.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evritro.app.R
import com.evritro.app.feature_connections.domain.model.ConnectionType
import java.io.Serializable

class ToConnectionsFragDirections(val connectionType: ConnectionType, val profileId: String?) : NavDirections {
    override val actionId: Int get() = R.id.action_to_connectionsFrag

    override val arguments: Bundle get() {
        val result = Bundle()
        // A null profileId is still stored under "profileId", as a null string value.
        result.putString("profileId", this.profileId)
        // The type is stored as Parcelable if ConnectionType implements it, otherwise as
        // Serializable. The check is on the class, so it is the same for every value, and a class
        // with neither interface throws here.
        if (Parcelable::class.java.isAssignableFrom(ConnectionType::class.java)) result.putParcelable("connectionType", this.connectionType as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(ConnectionType::class.java)) result.putSerializable("connectionType", this.connectionType as Serializable)
        else throw UnsupportedOperationException(ConnectionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        return result
    }

    override fun equals(other: Any?): Boolean =
        if (this === other) true
        else if (other !is ToConnectionsFragDirections) false
        else if (this.connectionType != other.connectionType) false
        else if (this.profileId != other.profileId) false
        else true

    /**
     * A null profileId adds 0, so a null id gives 31 times the type's hash.
     */
    override fun hashCode(): Int = 31 * this.connectionType.hashCode() + (this.profileId?.hashCode() ?: 0)

    override fun toString(): String = "ToConnectionsFrag(connectionType=" + this.connectionType + ", profileId=" + this.profileId + ")"
}
