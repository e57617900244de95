/*
 * Immutable UI state for the paged gallery list, holding the paging data and a loading flag.
 * Equality and hashCode are written by hand over both fields, so two states match only when the
 * flag and the pagingData are equal.
 */
package app.gallery

import androidx.paging.PagingData
import com.evritro.app.feature_photo_shots.domain.model.PhotoSession
import app.profile.state.UiState

class ListState(
    val pagingData: PagingData<PhotoSession>,
    val loading: Boolean
) : UiState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListState) return false

        if (loading != other.loading) return false
        if (pagingData != other.pagingData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = loading.hashCode()
        result = 31 * result + pagingData.hashCode()
        return result
    }

    override fun toString(): String {
        return "RemoteGalleriesListState(loading=$loading, pagingData=$pagingData)"
    }
}
