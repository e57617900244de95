/*
 * Navigation directions from the own-profile screen to the feed screen, which carry the chosen
 * FeedType under the "feedType" key.
 */
package app.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evritro.app.R
import com.evritro.app.feature_feed.domain.model.FeedType
import java.io.Serializable

data class ToFeedFrag(val feedType: FeedType) : NavDirections {
    override val actionId: Int
        get() = R.id.action_myProfileFrag_to_feedFrag

    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is tested before Serializable, so a type that implements both is stored
            // as a parcelable.
            if (Parcelable::class.java.isAssignableFrom(FeedType::class.java)) {
                putParcelable("feedType", feedType)
            } else if (Serializable::class.java.isAssignableFrom(FeedType::class.java)) {
                putSerializable("feedType", feedType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    FeedType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

    /**
     * Prints ToFeed rather than the class name; the generated equals and hashCode still compare
     * feedType.
     */
    override fun toString(): String = "ToFeed(feedType=$feedType)"
}
