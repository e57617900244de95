/*
 * View model for the ambassador list that keeps the fetch and follow-toggle use cases. Its state
 * starts with false and empty PagingData. The constructor launches the fetch coroutine straight
 * away and passes it this view model, so loading begins as soon as the instance exists.
 */
package com.evritro.app.feature_connections.presenter.ambassadors;

import app.profile.state.BaseViewModel;

import com.evritro.app.feature_connections.domain.usecase.GetAmbassadorsUseCase;
import com.evritro.app.feature_connections.domain.usecase.ToggleFollowAmbassadorsUseCase;

import app.util2.MiscUtils;

import androidx.paging.PagingData;

public final class AmbassadorsListHolderVm extends BaseViewModel {
    public final GetAmbassadorsUseCase ambassadorsUseCase;
    public final ToggleFollowAmbassadorsUseCase ambassadorStatusUseCase;

    public AmbassadorsListHolderVm(GetAmbassadorsUseCase ambassadorsUseCase, ToggleFollowAmbassadorsUseCase toggleFollowAmbassadorsUseCase) {
        super(new AmbassadorsListHolderState(false, PagingData.empty()));
        this.ambassadorsUseCase = ambassadorsUseCase;
        this.ambassadorStatusUseCase = toggleFollowAmbassadorsUseCase;
        MiscUtils.launchCoroutine(this, null, new AmbassadorsListHolderVm$fetchAmbassadors$1(this, null), 3);
    }
}
