/*
 * Toggles a user's block status through the view model's use case and sends BlockToggled only when
 * that call succeeds.
 */
package com.evritro.app.feature_connections.presenter.blacklist

import com.evritro.app.common.models.domain.User
import userlist.BlackListVm
import userlist.UserListEvent

internal suspend fun toggleBlockAndNotify(viewModel: BlackListVm,user:User) {
    viewModel.toggleBlockUserUseCase(user.id).onSuccess {
        viewModel.sendEvent(UserListEvent.BlockToggled)
    }
}
