/*
 * Navigation directions to the search container, packing an optional search type into the argument
 * bundle.
 */
package com.evritro.app.feature_connections.presenter.ambassadors

import com.evritro.app.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.evritro.app.feature_search.domain.model.SearchType
import java.io.Serializable

data class ToSearchFrag(val searchType: SearchType?) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check tests the class rather than the value, so a null searchType is still
            // stored under the key when SearchType is Parcelable or Serializable, and if it is
            // neither the bundle stays empty.
            if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
                result.putParcelable("searchType", this.searchType as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
                result.putSerializable("searchType", this.searchType as Serializable?)
            }
            return result
        }

    override val actionId: Int
        get() = R.id.to_search_container
}
