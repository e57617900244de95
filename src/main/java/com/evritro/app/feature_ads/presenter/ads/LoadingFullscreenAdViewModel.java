package com.evritro.app.feature_ads.presenter.ads;

import app.profile.state.BaseViewModel;

import app.util2.MiscUtils;

import concurrency.LaunchedJob;

import jobs.CancelJob;

import com.evritro.app.feature_ads.domain.usecase.LoadAdsUseCase;

import java.util.concurrent.atomic.AtomicInteger;

import adstate.AdState;

public final class LoadingFullscreenAdViewModel extends BaseViewModel {

    public final LoadAdsUseCase useCase;
    public LaunchedJob adTimerJob;
    public final AtomicInteger countdownSeconds;

    public LoadingFullscreenAdViewModel(LoadAdsUseCase loadAdsUseCase) {
        super(new AdState(true, false));
        this.useCase = loadAdsUseCase;
        // The initial countdown is 5 seconds. The ad callbacks raise it to 10 on restart.
        this.countdownSeconds = new AtomicInteger(5);
        // Loading begins as soon as the view model is constructed, with no call needed from the
        // screen.
        MiscUtils.launchCoroutine(this, null, new LoadingFullscreenAdViewModel$loadAd$1(this, null), 3);
    }

    // Cancels any running countdown before starting a new one
    public final void startTimer() {
        CancelJob.cancel(this.adTimerJob);
        // The job is stored so the next call can cancel it. Only one countdown runs at a time.
        this.adTimerJob = MiscUtils.launchCoroutine(this, null, new LoadingFullscreenAdViewModel$startTimer$1(this, null), 3);
    }
}
