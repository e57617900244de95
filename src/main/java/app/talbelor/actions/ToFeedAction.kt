/*
 * Navigation directions to the feed screen for one category feed, sent under the feedType bundle
 * key.
 */
package app.talbelor.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evritro.app.R
import com.evritro.app.feature_feed.domain.model.FeedType
import java.io.Serializable

data class ToFeedAction(
    val feedType: FeedType.CategoryFeed
) : NavDirections {
  override val actionId: Int get() = R.id.to_feed

  override val arguments: Bundle get() {
    val result = Bundle()
    // The check is on the parent FeedType, not on CategoryFeed, so the value goes through
    // whichever interface FeedType declares. If FeedType has neither interface, reading the
    // arguments throws.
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

  override fun toString(): String = "ToFeed(feedType=$feedType)"
}
