/*
 * Navigation directions from event details to the live streams screen. They bundle nullable stream
 * and user ids and a stream type that defaults to PRIVATE.
 */
package app.eventdetails.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evritro.app.common.models.domain.StreamEventType
import java.io.Serializable

data class ToLiveStreamsAction(
    val streamType: StreamEventType = StreamEventType.PRIVATE,
    val streamId: String?,
    val userId: String?
) : NavDirections {
    // Navigation action id
    override val actionId: Int get() = com.evritro.app.R.id.action_eventDetailsFrag_to_liveStreamsFrag

    // Navigation arguments
    override val arguments: Bundle get() = with(Bundle()) {
        // Null ids are still stored, as null entries under their keys.
        putString("streamId", streamId)
        putString("userId", userId)
        // The put method is chosen by class reflection on each read of arguments. Parcelable is
        // checked before Serializable, and a type that is neither makes reading arguments throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(StreamEventType::class.java)) {
            putParcelable("streamType", streamType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StreamEventType::class.java)) {
            putSerializable("streamType", streamType)
        } else {
            throw UnsupportedOperationException(StreamEventType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        this
    }

    override fun toString(): String =
        "ToLiveStreams(streamType=$streamType, streamId=$streamId, userId=$userId)"
}
