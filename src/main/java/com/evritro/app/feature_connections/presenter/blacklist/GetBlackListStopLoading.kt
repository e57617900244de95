/*
 * Takes the black list screen out of its loading state through a state mutation.
 */
package com.evritro.app.feature_connections.presenter.blacklist

import userlist.BlackListVm

internal suspend fun getBlackListStopLoading(viewModel: BlackListVm, it: String) {
    viewModel.mutateState(setLoadingState(false))
}
