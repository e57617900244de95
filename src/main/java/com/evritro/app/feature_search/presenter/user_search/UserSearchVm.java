package com.evritro.app.feature_search.presenter.user_search;

import flows.PagingFlowFactory;
import flows.PagingSource;
import flows.PagingStateFlow;

import androidx.lifecycle.U_2;
import androidx.paging.j_2;
import androidx.paging.p_2;

import app.util2.MiscUtils;

import com.evritro.app.feature_search.domain.usecase.RandomUsersList;
import com.evritro.app.feature_search.domain.usecase.UserSearchUseCase;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.n_2;

/**
 * Exposes paged user results.
 */
public final class UserSearchVm extends U_2 {
    public final UserSearchUseCase userSearchUseCase;
    public final RandomUsersList eventSearchUseCase;
    public final n_2 usersFlow;
    public final PagingStateFlow pagingData;

    public UserSearchVm(UserSearchUseCase userSearchUseCase, RandomUsersList randomUsersList) {
        this.userSearchUseCase = userSearchUseCase;
        this.eventSearchUseCase = randomUsersList;
        // The flow is seeded with paging data over an empty list, so it holds a value before any
        // search runs.
        n_2 flow = PagingFlowFactory.createFlow(new p_2(new PagingSource(new j_2(EmptyList.INSTANCE, null, null), 1), p_2.d, p_2.e));
        this.usersFlow = flow;
        // pagingData wraps the same flow that usersFlow holds.
        this.pagingData = new PagingStateFlow(flow);
        // Work starts in the constructor.
        MiscUtils.launchCoroutine(this, null, new UserSearchVm$1(this, null), 3);
    }
}
