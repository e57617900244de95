/*
 * Rebuilds the feed fragment's required feedType argument from a navigation Bundle. It throws if
 * the key is missing, if the value is null, or if FeedType cannot be stored in a Bundle.
 */
package app.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.evritro.app.feature_feed.domain.model.FeedType
import java.io.Serializable

data class FeedFragArgs(
  val feedType: FeedType
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FeedFragArgs {
      // The class loader is set first so that a Parcelable or Serializable value can be unpacked
      // with this module's classes.
      bundle.setClassLoader(FeedFragArgs::class.java.classLoader)
      val __feedType : FeedType?
      if (bundle.containsKey("feedType")) {
        // This check runs at runtime on the class. A FeedType that is neither Parcelable nor
        // Serializable therefore fails here even when the key is present.
        if (Parcelable::class.java.isAssignableFrom(FeedType::class.java) ||
            Serializable::class.java.isAssignableFrom(FeedType::class.java)) {
          __feedType = bundle.get("feedType") as FeedType?
        } else {
          throw UnsupportedOperationException(FeedType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, so the
        // caller gets a different message for each case.
        if (__feedType == null) {
          throw IllegalArgumentException("Argument \"feedType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"feedType\" is missing and does not have an android:defaultValue")
      }
      return FeedFragArgs(__feedType)
    }
  }
}
