/*
 * Holds a stream event's id, nullable title and willStartAt, and type; toString labels the output
 * as StreamEvent.
 */
package app.notifications

import com.evritro.app.common.models.domain.StreamEventType

data class StreamEvent2(
    val eventId: String,
    val title: String?,
    val willStartAt: String?,
    val streamEventType: StreamEventType
) {

    override fun toString(): String =
        "StreamEvent(eventId=$eventId, title=$title, willStartAt=$willStartAt, streamEventType=$streamEventType)"
}
