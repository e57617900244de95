/*
 * Starts the ad-loading and timer coroutines in the view model's viewModelScope, so clearing the
 * view model cancels them.
 */
package com.evritro.app.feature_ads.presenter.ads

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The coroutines of [LoadingFullscreenAdViewModel], launched in its scope.
 */
object LoadingFullscreenAdJobs {

    /**
     * The returned Job lets the caller cancel the load early.
     */
    @JvmStatic
    fun loadAd(viewModel: LoadingFullscreenAdViewModel): Job =
        viewModel.viewModelScope.launch { LoadAdCoroutine(viewModel).start() }

    @JvmStatic
    fun startTimer(viewModel: LoadingFullscreenAdViewModel): Job =
        viewModel.viewModelScope.launch { StartTimerCoroutine(viewModel).start() }
}
