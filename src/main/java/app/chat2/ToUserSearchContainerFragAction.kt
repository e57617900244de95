/*
 * Navigation directions for the to_user_search_container action, passing an optional SearchType
 * under the key "searchType" in a Bundle built on each read.
 */
package app.chat2

import com.evritro.app.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections

import com.evritro.app.feature_search.domain.model.SearchType

import java.io.Serializable


data class ToUserSearchContainerFragAction(
    val searchType: SearchType?
) : NavDirections {

    override val actionId: Int get() = R.id.to_user_search_container

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // A null searchType is stored as null under the key; if SearchType is neither Parcelable
        // nor Serializable, an empty bundle is returned without error.
        if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
            bundle.putParcelable("searchType", searchType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
            bundle.putSerializable("searchType", searchType as Serializable?)
        }
        return bundle
    }

    override fun toString(): String = "ToUserSearchContainerFrag(searchType=$searchType)"
}
