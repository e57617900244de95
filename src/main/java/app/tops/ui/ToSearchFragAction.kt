/*
 * Navigation directions from the tops screen to search, passing an optional SearchType under the
 * key searchType. Unlike ToFeedAction, a type that is neither Parcelable nor Serializable yields
 * an empty bundle rather than an exception.
 */
package app.tops.ui

import android.os.Bundle
import android.os.Parcelable
import com.evritro.app.R
import com.evritro.app.feature_search.domain.model.SearchType
import java.io.Serializable
import androidx.navigation.NavDirections

public class ToSearchFragAction(
    public val searchType: SearchType?
) : NavDirections {
    public override val actionId: Int get() = R.id.action_tops_to_searchFrag

    public override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
            // A null searchType is stored as a null entry, so the key is still present in the
            // bundle.
            result.putParcelable("searchType", this.searchType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
            result.putSerializable("searchType", this.searchType as Serializable?)
        }
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToSearchFragAction) return false
        if (searchType != other.searchType) return false
        return true
    }

    public override fun hashCode(): Int {
        // Null maps to 0, so two actions with a null type hash alike, as equals treats them as
        // equal.
        return searchType?.hashCode() ?: 0
    }

    public override fun toString(): String = "ToSearchFrag(searchType=${searchType})"
}
