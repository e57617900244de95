/*
 * Navigation directions from the tops screen to the feed, carrying a FeedType argument under the
 * key feedType. The argument bundle is rebuilt on each read, with Parcelable or Serializable
 * storage chosen by FeedType's class. Equality and the hash depend only on the feed type.
 */
package app.tops.ui

import android.os.Bundle
import android.os.Parcelable
import com.evritro.app.R
import com.evritro.app.feature_feed.domain.model.FeedType
import java.io.Serializable
import androidx.navigation.NavDirections

public class ToFeedAction(
    public val feedType: FeedType
) : NavDirections {
    public override val actionId: Int get() = R.id.action_tops_to_feed

    public override val arguments: Bundle get() {
        val result = Bundle()
        // The check is on the declared class, not on the instance, so every value takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(FeedType::class.java)) {
            result.putParcelable("feedType", feedType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FeedType::class.java)) {
            result.putSerializable("feedType", feedType as Serializable)
        } else {
            // Reached only when FeedType implements neither interface, and then every read of
            // arguments throws.
            throw UnsupportedOperationException(FeedType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToFeedAction) return false
        // Actions with equal feed types are equal, which matches hashCode below.
        if (feedType != other.feedType) return false
        return true
    }

    public override fun hashCode(): Int {
        return feedType.hashCode()
    }

    public override fun toString(): String = "ToFeed(feedType=${feedType})"
}
