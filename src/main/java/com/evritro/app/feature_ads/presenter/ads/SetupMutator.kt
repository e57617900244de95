/*
 * Returns a state with ready and animDone both false, whatever the incoming state holds.
 */
package com.evritro.app.feature_ads.presenter.ads

import loadingad.LoadingAdState

object SetupMutator : (LoadingAdState) -> LoadingAdState {
    override fun invoke(state: LoadingAdState) =
        LoadingAdState(ready = false, animDone = false)
}
