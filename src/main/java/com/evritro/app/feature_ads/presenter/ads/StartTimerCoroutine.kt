/*
 * Counts the view model's counter down once per second, sends a TimerTick after each step, then
 * sends a final null tick and applies TimerFinishedMutator.
 */
package com.evritro.app.feature_ads.presenter.ads

import kotlinx.coroutines.delay
import loadingad.TimerTick

internal class StartTimerCoroutine(private val viewModel: LoadingFullscreenAdViewModel) {
    suspend fun start() {
        //timer itself
        while (viewModel.countdownSeconds.getAndDecrement() > 0) {
            delay(1000L)
            viewModel.sendEvent(TimerTick(viewModel.countdownSeconds.get()))
        }

        //notify that timer is over
        viewModel.sendEvent(TimerTick(null))
        viewModel.mutateState(TimerFinishedMutator)
    }
}
