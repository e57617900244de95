/*
 * Immutable UI state for the ambassadors list holder: a loading flag plus the current paged stream
 * of ambassador items.
 */
package com.evritro.app.feature_connections.presenter.ambassadors

import app.social.model.AmbassadorItem
import androidx.paging.PagingData
import app.profile.state.UiState

data class AmbassadorsListHolderState(
    val isLoading: Boolean,
    val ambassadors: PagingData<AmbassadorItem>
) : UiState
