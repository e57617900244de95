/*
 * Builds a reducer for NotificationsState: UpdateStateLambda captures the requested changes and,
 * when called with the current state, returns a copy with them merged in.
 */
package com.evritro.app.feature_notifications.presenter

import androidx.paging.PagingData
import app.notifications2.NotificationsState
import app.notifications.FeedItem

// Null arguments keep the current values, except signingNotificationId which is always replaced.
internal class UpdateStateLambda(
    private val isLoading: Boolean?,
    private val signingNotificationId: String?,
    private val notifications: PagingData<FeedItem>?,
) : (NotificationsState) -> NotificationsState {

    /**
     * For example UpdateStateLambda(false, null, null) turns loading off, keeps the current
     * notifications and also drops any signing id.
     */
    override fun invoke(state: NotificationsState): NotificationsState {
        return state.copy(
            isLoading = isLoading ?: state.isLoading,
            notifications = notifications ?: state.notifications,
            signingNotificationId = signingNotificationId,
        )
    }
}
