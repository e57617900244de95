/*
 * Holds a paged ambassador list and a loading flag in view-model state, and starts loading the
 * list as soon as the view model is created. Loading builds a pager, caches its flow in the
 * view-model scope and copies each emitted page set into state. Toggling a follow sets the loading
 * flag, awaits the toggle use case, then clears the flag and asks the screen to refresh.
 */
package com.evritro.app.feature_connections.presenter.ambassadors

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.profile.state.BaseViewModel
import com.evritro.app.feature_connections.domain.usecase.GetAmbassadorsUseCase
import com.evritro.app.feature_connections.domain.usecase.ToggleFollowAmbassadorsUseCase
import androidx.paging.PagingData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import utils.toFlow

internal class AmbassadorsListHolderVm(
    private val ambassadorsUseCase: GetAmbassadorsUseCase,
    private val ambassadorStatusUseCase: ToggleFollowAmbassadorsUseCase
) : BaseViewModel<AmbassadorsListHolderState, AmbassadorsListContract>(AmbassadorsListHolderState(false, PagingData.empty())) {

    init {
        fetchAmbassadors()
    }

    fun fetchAmbassadors() {
        viewModelScope.launch {
            mutateState { it.copy(isLoading = true) }
            // cachedIn shares the paged data within viewModelScope, and collectLatest drops
            // handling of an older emission once a newer one arrives.
            GetAmbassadorsUseCase.createAmbassadorsPager(ambassadorsUseCase).toFlow()
                .cachedIn(viewModelScope)
                .collectLatest { pagingUserData ->
                    mutateState {
                        // The loading flag clears only after the first PagingData is emitted.
                        it.copy(ambassadors = pagingUserData, isLoading = false)
                    }
                }
        }
    }

    fun toggleAmbassadorFollowing(id: String) {
        viewModelScope.launch {
            mutateState { it.copy(isLoading = true) }
            val result = ambassadorStatusUseCase.invoke(id)
            // The list is refreshed whether or not the follow toggle succeeded
            result.onSuccess {
                mutateState { it.copy(isLoading = false) }
                sendEvent(AmbassadorsListContract.Refresh)
            }
            result.onFailure {
                mutateState { it.copy(isLoading = false) }
                sendEvent(AmbassadorsListContract.Refresh)
                // The error event is sent after the refresh event, so it is received second.
                sendEvent(AmbassadorsListContract.ErrorState(it))
            }
        }
    }
}
