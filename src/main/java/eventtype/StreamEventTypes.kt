package eventtype

import com.evritro.app.common.models.domain.StreamEventType

/**
 * Public events are free to watch; only private ones are sold with a ticket price.
 */
fun isFree(type: StreamEventType?): Boolean = type != StreamEventType.PRIVATE
