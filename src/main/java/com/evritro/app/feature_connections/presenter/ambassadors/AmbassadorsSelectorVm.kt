/*
 * Keeps the ambassador selector's state and starts its loading. The fetch, the follow toggle and
 * the per-row paging transform run in separate lambda classes that receive this view model. State
 * changes go through updateState into BaseViewModel's mutateState. The extension properties at the
 * end give other names to the state's loading and followingCount fields and to a row's data.
 */
package com.evritro.app.feature_connections.presenter.ambassadors

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.profile.state.BaseViewModel
import app.paging.Identifiable
import app.social.model.Ambassador
import com.evritro.app.feature_connections.domain.usecase.GetAmbassadorsUseCase
import com.evritro.app.feature_connections.domain.usecase.ToggleFollowAmbassadorsUseCase
import common.ListItem
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AmbassadorsSelectorVm internal constructor(
    val ambassadorsUseCase: GetAmbassadorsUseCase,
    internal val ambassadorStatusUseCase: ToggleFollowAmbassadorsUseCase
) : BaseViewModel<AmbassadorsSelectorState, AmbassadorsErrorEvent>(
    AmbassadorsSelectorState(false, PagingData.empty(), 0, false)
) {
    val updateCounter = AtomicInteger(0)
    var fetchJob: Job? = null

    init {
        // Loading is set before the first fetch starts, so the screen begins in a loading state.
        updateState(isLoading = true)
        fetchAmbassadors()
    }

    fun fetchAmbassadors() {
        // Cancel any running fetch before starting a new one.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch { FetchAmbassadorsLambda(this@AmbassadorsSelectorVm).invoke(this) }
    }

    fun toggleFollowing(ambassadorId: String) {
        // Toggles are neither cancelled nor queued: each call runs in its own coroutine, so two
        // quick taps start two requests.
        viewModelScope.launch { ToggleFollowingLambda(this@AmbassadorsSelectorVm, ambassadorId).invoke(this) }
    }

    /** Unwraps each paged row, counting the followed ones. */
    fun getAmbassadorsTransform(): suspend (ListItem<Ambassador>) -> Ambassador = GetAmbassadorsCountLambda(this)

    // Null arguments keep the current values.
    fun updateState(isLoading: Boolean? = null, pagingData: PagingData<Ambassador>? = null, page: Int? = null) {
        mutateState(UpdateStateLambda(isLoading, pagingData, page))
    }
}

internal val AmbassadorsSelectorState.isLoading: Boolean
    get() = loading

internal val AmbassadorsSelectorState.followedCount: Int
    get() = followingCount

/** The row's item. */
internal val <T : Identifiable> ListItem<T>.value: T
    get() = data
