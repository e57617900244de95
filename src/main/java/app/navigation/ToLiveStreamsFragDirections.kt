/*
 * Navigation directions to the live streams screen. They carry an optional stream id, an optional
 * user id and a stream type that is always PUBLIC. All three go into the Bundle and take part in
 * equality, hashing and the string form.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evritro.app.R
import com.evritro.app.common.models.domain.StreamEventType
import java.io.Serializable

class ToLiveStreamsFragDirections(val streamId: String?, val userId: String?) : NavDirections {
    /**
     * Not a constructor parameter, so every instance holds PUBLIC. Equality therefore depends in
     * practice only on the two ids.
     */
    val streamType: StreamEventType = StreamEventType.PUBLIC
    override val actionId: Int get() = R.id.action_to_liveStreamsFrag

    override val arguments: Bundle get() {
        val result = Bundle()
        // Null ids are stored as null string values under their keys.
        result.putString("streamId", this.streamId)
        result.putString("userId", this.userId)
        // Parcelable is tried before Serializable on the StreamEventType class. The branch taken
        // is the same for every value, and a class with neither interface throws.
        if (Parcelable::class.java.isAssignableFrom(StreamEventType::class.java)) result.putParcelable("streamType", this.streamType as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(StreamEventType::class.java)) result.putSerializable("streamType", this.streamType as Serializable)
        else throw UnsupportedOperationException(StreamEventType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        return result
    }

    override fun equals(other: Any?): Boolean =
        if (this === other) true
        else if (other !is ToLiveStreamsFragDirections) false
        else if (this.streamType != other.streamType) false
        else if (this.streamId != other.streamId) false
        else if (this.userId != other.userId) false
        else true

    override fun hashCode(): Int {
        var hash = 31 * this.streamType.hashCode()
        // The result equals 961*typeHash + 31*streamIdHash + userIdHash. With both ids null it is
        // 961 times the type's hash.
        hash = 31 * (hash + (this.streamId?.hashCode() ?: 0))
        return hash + (this.userId?.hashCode() ?: 0)
    }

    override fun toString(): String = "ToLiveStreamsFrag(streamType=" + this.streamType + ", streamId=" + this.streamId + ", userId=" + this.userId + ")"
}
