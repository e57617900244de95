package app.tops.ui

import Ua.d_2
import app.profile.state.UiState

/**
 * Data class equals and copy cover all five fields.
 */
data class TopsViewState(
    val isLoading: Boolean,
    val categories: List<String>,
    val topRatingPhotosSize: Int,
    val posts: d_2<*>,
    val ambassadorsPosts: d_2<*>,
) : UiState
