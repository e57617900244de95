/*
 * Navigation directions for the to_feed action that carry a user feed type. Each read of arguments
 * builds a new Bundle with the feed type under "feedType".
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evritro.app.feature_feed.domain.model.FeedType
import java.io.Serializable

public data class ToFeed(
    public val feedType: FeedType.UserFeed,
) : NavDirections {
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // The serialization path is picked by testing the FeedType base class. If FeedType
            // implements neither Parcelable nor Serializable, reading arguments throws
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(FeedType::class.java)) {
                result.putParcelable("feedType", this.feedType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FeedType::class.java)) {
                result.putSerializable("feedType", this.feedType as Serializable)
            } else {
                throw UnsupportedOperationException(FeedType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override val actionId: Int
        get() = com.evritro.app.R.id.to_feed
}
