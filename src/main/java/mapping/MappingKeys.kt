package mapping

import com.evritro.app.common.models.domain.StreamEventType

/**
 * Stream event type checks read by the event screens and the notification list.
 */
object MappingKeys {

    fun isPrivate(type: StreamEventType?): Boolean = type == StreamEventType.PRIVATE

    /**
     * Types that are watched with no ticket, whatever their status. Public events are watched
     * once running and private ones need a ticket, so neither of the two types is special.
     */
    fun isSpecialType(type: StreamEventType?): Boolean = when (type) {
        StreamEventType.PUBLIC, StreamEventType.PRIVATE, null -> false
    }
}
