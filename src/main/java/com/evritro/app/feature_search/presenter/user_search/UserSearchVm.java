/*
 * Exposes paged user results as a read-only StateFlow that wraps a private mutable flow. The flow
 * starts with empty paging data, and a coroutine launched in the constructor fills it using the
 * search and random-users use cases.
 */
package com.evritro.app.feature_search.presenter.user_search;

import androidx.lifecycle.ViewModel;
import androidx.paging.PagingData;

import app.util2.MiscUtils;

import com.evritro.app.feature_search.domain.usecase.RandomUsersList;
import com.evritro.app.feature_search.domain.usecase.UserSearchUseCase;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class UserSearchVm extends ViewModel {
    public final UserSearchUseCase userSearchUseCase;
    public final RandomUsersList eventSearchUseCase;
    public final MutableStateFlow usersFlow;
    public final StateFlow pagingData;

    public UserSearchVm(UserSearchUseCase userSearchUseCase, RandomUsersList randomUsersList) {
        this.userSearchUseCase = userSearchUseCase;
        this.eventSearchUseCase = randomUsersList;
        // Seeding with empty paging data means collectors get a value at once, before any load
        // finishes.
        MutableStateFlow flow = StateFlowKt.MutableStateFlow(PagingData.empty());
        this.usersFlow = flow;
        // Callers only see this read-only view, so writes to usersFlow happen inside this class.
        this.pagingData = FlowKt.asStateFlow(flow);
        // The coroutine receives this view model, which gives it access to usersFlow and both use
        // cases.
        MiscUtils.launchCoroutine(this, null, new UserSearchVm$1(this, null), 3);
    }
}
