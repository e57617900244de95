/*
 * Carries the gallery's loading flag and its paged items.
 */
package app.photo.gallery

import androidx.paging.PagingData
import app.profile.state.UiState

data class RemoteGalleryState(
    val loading: Boolean,
    val pagingData: PagingData<Any>
) : UiState
