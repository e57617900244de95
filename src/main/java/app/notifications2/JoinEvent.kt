package app.notifications2

import com.evritro.app.common.models.domain.StreamEventType

/**
 * Action that joins an event.
 *
 * @property eventId The ID of the event to be joined
 * @property streamEventType The type of stream event to be joined
 */
data class JoinEvent(
    val eventId: String,
    val streamEventType: StreamEventType,
) : NotificationAction
