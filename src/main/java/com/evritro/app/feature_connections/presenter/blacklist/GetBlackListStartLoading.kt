/*
 * Puts the black list screen into its loading state through a state mutation.
 */
package com.evritro.app.feature_connections.presenter.blacklist

import userlist.BlackListVm

internal suspend fun getBlackListStartLoading(viewModel: BlackListVm) {
    viewModel.mutateState(setLoadingState(true))
}
