/*
 * Drives the loading full-screen ad screen. It starts from LoadingAdState(true, false) and
 * launches the ad load from the constructor. It keeps a countdown in an AtomicInteger that starts
 * at 5 and that the callbacks may reset. startTimer keeps a single timer job reference, and
 * adVideoFinished updates state through AdVideoFinishedMutator.
 */
package com.evritro.app.feature_ads.presenter.ads;

import app.profile.state.BaseViewModel;


import kotlinx.coroutines.Job;

import jobs.CancelJob;

import com.evritro.app.feature_ads.domain.usecase.LoadAdsUseCase;

import java.util.concurrent.atomic.AtomicInteger;

import loadingad.LoadingAdState;
import loadingad.LoadingFullscreenAdEvent;

public final class LoadingFullscreenAdViewModel extends BaseViewModel<LoadingAdState, LoadingFullscreenAdEvent> {

    public final LoadAdsUseCase useCase;
    public Job adTimerJob;
    /**
     * Starts at 5; onRestartCountdown in LoadingFullscreenAdCallbacks sets it to 10 before
     * restarting the timer.
     */
    public final AtomicInteger countdownSeconds;

    public LoadingFullscreenAdViewModel(LoadAdsUseCase loadAdsUseCase) {
        super(new LoadingAdState(true, false));
        this.useCase = loadAdsUseCase;
        this.countdownSeconds = new AtomicInteger(5);
        // The ad load starts as soon as the view model is built, with no separate call needed.
        LoadingFullscreenAdJobs.loadAd(this);
    }

    // Cancels any running countdown before starting a new one
    public final void startTimer() {
        CancelJob.cancel(this.adTimerJob);
        // Storing the new job lets the next startTimer call cancel it. Without this reference, a
        // later restart could not stop it.
        this.adTimerJob = LoadingFullscreenAdJobs.startTimer(this);
    }

    public final void adVideoFinished() {
        mutateState(AdVideoFinishedMutator.INSTANCE::invoke);
    }
}
