/*
 * Aliases the scheduled-stream saved state; isPrivate is false for null or any non-private type.
 */
package events

import com.evritro.app.common.models.domain.StreamEventType

typealias SuccessState = com.evritro.app.feature_stream_events.presenter.scheduled_event_update.UpdateScheduledStreamEvent.ScheduledStreamSaved

fun StreamEventType?.isPrivate(): Boolean = this == StreamEventType.PRIVATE
