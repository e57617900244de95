/*
 * UI state for the ambassadors selector, holding paged ambassador items, a loading flag, the
 * following count and whether the button is enabled.
 */
package com.evritro.app.feature_connections.presenter.ambassadors

import app.social.model.AmbassadorItem
import androidx.paging.PagingData
import app.profile.state.UiState

data class AmbassadorsSelectorState(
    val loading: Boolean,
    val ambassadors: PagingData<AmbassadorItem>,
    val followingCount: Int,
    val buttonActive: Boolean
) : UiState
