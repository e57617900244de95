package app.notifications2

import androidx.paging.PagingData
import app.notifications.FeedItem
import app.profile.state.UiState

/**
 * The notifications screen state model used to describe the data for the notifications screen.
 *
 * @property isLoading Indicates if notifications is loading.
 * @property signingNotificationId The ID of the notification that is currently being signed, or null if no notification is being signed.
 * @property notifications The notifications that belong to this screen.
 */
data class NotificationsState(
    val isLoading: Boolean,
    val signingNotificationId: String?,
    val notifications: PagingData<FeedItem>,
) : UiState
