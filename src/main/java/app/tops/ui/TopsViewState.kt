/*
 * UI state for the tops screen: a loading flag, category names, the count of top-rated photos, and
 * two paged streams, one of list items and one of ambassador posts.
 */
package app.tops.ui

import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingData
import com.evritro.app.common.models.domain.Post
import com.evritro.app.feature_tops.presenter.model.TopsListItem
import app.profile.state.UiState

data class TopsViewState(
    val isLoading: Boolean,
    val categories: List<String>,
    val topRatingPhotosSize: Int,
    val posts: Flow<PagingData<TopsListItem>>,
    val ambassadorsPosts: Flow<PagingData<Post>>,
) : UiState
