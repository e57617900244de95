/*
 * Streams paged notifications into state: each page's items are unwrapped to their data, converted
 * by mapNotifications, cached in viewModelScope so collectors share loaded pages, and every newest
 * page replaces the shown list with loading cleared.
 */
package com.evritro.app.feature_notifications.presenter

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

internal suspend fun NotificationsViewModel.loadNotificationsCoroutine() {
    getNotifications()
        .map { pagingData -> pagingData.map { item -> item.data } }
        .map { pagingData -> mapNotifications(pagingData) }
        .cachedIn(scope = viewModelScope)
        .collectLatest { updateState(isLoading = false, notifications = it) }
}
