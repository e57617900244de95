package com.evritro.app.feature_profile.presenter.my_profile

import com.evritro.app.common.presenter.notifications.SharedNotificationsViewModel
import com.evritro.app.common.presenter.notifications.SharedNotificationsViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The shared notifications state as the profile screen reads it: the last value and each new one.
 */
internal val SharedNotificationsViewModel.notificationsState: Flow<SharedNotificationsViewState>
    get() = state.sharedFlow.filterIsInstance<SharedNotificationsViewState>()
