/*
 * Passes full-screen ad callbacks on to the fragment's LoadingFullscreenAdViewModel, fetching the
 * view model from the fragment on each call.
 */
package com.evritro.app.feature_ads.presenter.ads;

import callbacks.FullscreenAdCallback;

import loadingad.TimerTick;

public final class LoadingFullscreenAdCallbacks extends FullscreenAdCallback {

    public final LoadingFullscreenAdFrag fragment;

    public LoadingFullscreenAdCallbacks(LoadingFullscreenAdFrag loadingFullscreenAdFrag) {
        this.fragment = loadingFullscreenAdFrag;
    }

    @Override
    public final void onAdFinished() {
        LoadingFullscreenAdViewModel viewModel = this.fragment.getViewModel();
        // The TimerTick(null) event is sent before adVideoFinished changes the state.
        viewModel.sendEvent(new TimerTick(null));
        viewModel.adVideoFinished();
    }

    @Override
    public final void onRestartCountdown() {
        LoadingFullscreenAdViewModel viewModel = this.fragment.getViewModel();
        // Resets the countdown to 10, not the starting value of 5. startTimer then cancels the old
        // timer job.
        viewModel.countdownSeconds.set(10);
        viewModel.startTimer();
    }
}
