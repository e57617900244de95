package app.tops.ui

import kotlinx.coroutines.flow.Flow
import app.profile.state.UiState

/**
 * Data class equals and copy cover all five fields.
 */
data class TopsViewState(
    val isLoading: Boolean,
    val categories: List<String>,
    val topRatingPhotosSize: Int,
    val posts: Flow<*>,
    val ambassadorsPosts: Flow<*>,
) : UiState
