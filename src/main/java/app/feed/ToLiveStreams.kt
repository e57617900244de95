/*
 * Navigation directions to the action_feedFragment_to_liveStreamFragment destination. They carry
 * the stream type plus an optional stream id and user id, all rebuilt into a new Bundle on each
 * read of arguments.
 */
package app.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evritro.app.R
import com.evritro.app.common.models.domain.StreamEventType
import java.io.Serializable

/**
 * Because streamType comes first and has a default, a caller who relies on the default must pass
 * streamId and userId by name.
 */
data class ToLiveStreams(
  val streamType: StreamEventType = StreamEventType.PUBLIC,
  val streamId: String?,
  val userId: String?
) : NavDirections {
  override val actionId: Int = R.id.action_feedFragment_to_liveStreamFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Null ids are stored as null string entries, so both keys are always present in the Bundle.
      result.putString("streamId", this.streamId)
      result.putString("userId", this.userId)
      // The type is checked for Parcelable first, then Serializable. If it supports neither,
      // reading arguments throws.
      if (Parcelable::class.java.isAssignableFrom(StreamEventType::class.java)) {
        result.putParcelable("streamType", this.streamType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(StreamEventType::class.java)) {
        result.putSerializable("streamType", this.streamType as Serializable)
      } else {
        throw UnsupportedOperationException(StreamEventType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
