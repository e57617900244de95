/*
 * Looks up a stream by id and turns the result into one navigation or error event. Private streams
 * open event details, and running public streams open the stream. Finished or interrupted public
 * streams report that it is over, a missing stream reports that it does not exist, and every other
 * case gives a common error. Loading is cleared before the event is sent, and lookup failures go
 * to onLoadError.
 */
package com.evritro.app.feature_notifications.presenter

import com.evritro.app.common.models.domain.StreamEvent
import com.evritro.app.common.models.domain.StreamEventType
import app.notifications2.NavigateToEventDetails
import app.notifications2.NavigateToPublicStream

internal suspend fun NotificationsViewModel.tryRedirectToPublicStreamCoroutine(id: String) {
    getBroadcastStatus.findStreamById(streamId = id)
        .onSuccess { event ->
            updateState(isLoading = false)

            val message = if (event == null) {
                mapStreamRedirectError(error = NotificationsViewModel.StreamRedirectError.NOT_EXISTS)
            } else when {
                event.type == StreamEventType.PRIVATE -> {
                    NavigateToEventDetails(eventId = event.id)
                }
                event.type == StreamEventType.PUBLIC && event.status == StreamEvent.StreamStatus.RUNNING -> {
                    NavigateToPublicStream(
                        eventId = event.id,
                    )
                }
                event.type == StreamEventType.PUBLIC && event.status == StreamEvent.StreamStatus.FINISHED -> {
                    mapStreamRedirectError(error = NotificationsViewModel.StreamRedirectError.IS_OVER)
                }
                event.type == StreamEventType.PUBLIC && event.status == StreamEvent.StreamStatus.INTERRUPTED -> {
                    mapStreamRedirectError(error = NotificationsViewModel.StreamRedirectError.IS_OVER)
                }
                else -> {
                    mapStreamRedirectError(error = NotificationsViewModel.StreamRedirectError.COMMON)
                }
            }

            sendEvent(event = message)
        }
        .onFailure {
            onLoadError(it)
        }
}
