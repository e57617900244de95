/*
 * Asks the view model's use case for fullscreen ads. If ads come back, it sends AdLoaded with one
 * chosen ad and applies SetupMutator. If the list is empty or the call fails, it sends
 * AdUnavailable instead.
 */
package com.evritro.app.feature_ads.presenter.ads

import com.evritro.app.feature_ads.domain.repo.AdRepo.AdsPurpose
import loadingad.AdLoaded
import loadingad.AdUnavailable
import timber.log.Timber

internal class LoadAdCoroutine(
    private val viewModel: LoadingFullscreenAdViewModel
) {
    suspend fun start() {
        viewModel.useCase(AdsPurpose.Fullscreen, 10_000L)
            .onSuccess { ads ->
                if (ads.isEmpty()) {
                    viewModel.sendEvent(AdUnavailable)
                } else {
                    // prefer ads that carry video content, fall back to any ad
                    val videoAds = ads.filter { it.mediaContent?.hasVideoContent() == true }
                    // random() cannot throw here because this branch runs only when ads is
                    // non-empty, so the chosen list always has an element.
                    val ad = (if (videoAds.isNotEmpty()) videoAds else ads).random()
                    viewModel.sendEvent(AdLoaded(ad))
                    // The state is reset only after an ad is picked, so the empty and failure
                    // paths leave the state as it is.
                    viewModel.mutateState(SetupMutator)
                }
            }.onFailure {
                Timber.tag("ADVM").e(it)
                viewModel.sendEvent(AdUnavailable)
            }
    }
}
