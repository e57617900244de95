package app.chat2

import android.os.Bundle
import android.os.Parcelable

import com.evritro.app.feature_search.domain.model.SearchType

import java.io.Serializable

import k0.p_2

data class ToUserSearchContainerFragAction(
    val searchType: SearchType?
) : p_2 {

    override fun b(): Int = 2131362936

    /**
     * A null searchType is stored as null under "searchType".
     */
    override fun a(): Bundle {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
            bundle.putParcelable("searchType", searchType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
            bundle.putSerializable("searchType", searchType as Serializable?)
        }
        return bundle
    }

    override fun toString(): String = "ToUserSearchContainerFrag(searchType=$searchType)"
}
