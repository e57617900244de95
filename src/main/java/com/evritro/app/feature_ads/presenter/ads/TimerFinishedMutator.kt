/*
 * Marks the animation as done and keeps ready unchanged, the same result as
 * AdVideoFinishedMutator.
 */
package com.evritro.app.feature_ads.presenter.ads

import loadingad.LoadingAdState

object TimerFinishedMutator : (LoadingAdState) -> LoadingAdState {
    override fun invoke(state: LoadingAdState) =
        LoadingAdState(ready = state.ready, animDone = true)
}
