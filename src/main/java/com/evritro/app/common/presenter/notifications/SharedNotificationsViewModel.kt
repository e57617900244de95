/*
 * Checks whether the user has notifications and publishes the answer as shared state.
 * checkNotificationsStatus starts one coroutine at a time and keeps its job, so a call made while
 * one is running returns early.
 */
package com.evritro.app.common.presenter.notifications

import androidx.lifecycle.ViewModel

import com.evritro.app.common.base.SharedStateHolder
import com.evritro.app.feature_notifications.domain.usecase.GetNotificationsCountUseCase

import app.misc.MiscUtils.launchCoroutine

import kotlinx.coroutines.Job

import properties.CacheProperty

import com.evritro.app.common.presenter.notifications.SharedNotificationsViewState as NotificationsStatus

import timber.log.Timber

class SharedNotificationsViewModel(
    private val notificationsCountUseCase: GetNotificationsCountUseCase
) : ViewModel() {

    val state = SharedStateHolder(NotificationsStatus(false))

    /**
     * Starts as null, so the first check always launches.
     */
    private var checkStatusJob: Job? by CacheProperty<Job?>(null)

    fun checkNotificationsStatus() {
        // A null job or one that has already finished both let a new request start.
        if (checkStatusJob?.isActive == true) {
            Timber.d("getting new notifications count is blocked -> request in progress")
            return
        }
        checkStatusJob = launchCoroutine {
            notificationsCountUseCase.invoke()
                .onSuccess {
                    // A count of 3 emits true and a count of 0 emits false.
                    state.sharedFlow.tryEmit(NotificationsStatus(it > 0))
                }
                .onFailure {
                    Timber.e(it)
                    // A failed request is logged and then shown as having no notifications.
                    state.sharedFlow.tryEmit(NotificationsStatus(false))
                }
        }
    }
}
