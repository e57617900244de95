/*
 * Navigation directions for the to_live_streams_frag action. They carry a stream id, a user id and
 * a stream type, which defaults to PUBLIC when the caller omits it. Each read of arguments builds
 * a new Bundle with all three entries.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evritro.app.common.models.domain.StreamEventType
import java.io.Serializable

public data class ToLiveStreamsFrag(
    public val streamType: StreamEventType = StreamEventType.PUBLIC,
    public val streamId: String?,
    public val userId: String?,
) : NavDirections {
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Both ids are nullable and are put in the bundle even when null. The destination
            // therefore finds the keys present with null values.
            result.putString("streamId", this.streamId)
            result.putString("userId", this.userId)
            // How streamType is stored depends on what StreamEventType implements, with Parcelable
            // checked before Serializable. If it implements neither, this getter throws.
            if (Parcelable::class.java.isAssignableFrom(StreamEventType::class.java)) {
                result.putParcelable("streamType", this.streamType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StreamEventType::class.java)) {
                result.putSerializable("streamType", this.streamType as Serializable)
            } else {
                throw UnsupportedOperationException(StreamEventType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override val actionId: Int
        get() = com.evritro.app.R.id.to_live_streams_frag
}
