/*
 * Navigation directions to the search destination, with an optional searchType that defaults to
 * null.
 */
package app.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evritro.app.R
import com.evritro.app.feature_search.domain.model.SearchType
import java.io.Serializable

data class ToSearchFrag(
  val searchType: SearchType? = null
) : NavDirections {
  override val actionId: Int = R.id.action_FeedFragment_to_searchFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // A SearchType that is neither Parcelable nor Serializable is not rejected; the Bundle is
      // returned without a searchType entry. A null searchType is stored as a null entry.
      if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
        result.putParcelable("searchType", this.searchType as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
        result.putSerializable("searchType", this.searchType as Serializable?)
      }
      return result
    }
}
