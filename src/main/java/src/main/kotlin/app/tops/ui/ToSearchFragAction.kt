package app.tops.ui

import android.os.Bundle
import android.os.Parcelable
import com.evritro.app.R
import com.evritro.app.feature_search.domain.model.SearchType
import java.io.Serializable
import k0.p_2

public class ToSearchFragAction(
    public val searchType: SearchType?
) : p_2 {
    public override fun b(): Int = R.id.action_tops_to_searchFrag

    public override fun a(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
            // A null searchType is stored as a null value under the key.
            result.putParcelable("searchType", this.searchType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
            // If SearchType is neither Parcelable nor Serializable, nothing is thrown and the
            // bundle stays empty.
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
        // A null searchType hashes to 0, which keeps hashCode consistent with equals.
        return searchType?.hashCode() ?: 0
    }

    public override fun toString(): String = "ToSearchFrag(searchType=${searchType})"
}
