package com.evritro.app.common.utils.extensions

import kotlinx.coroutines.flow.Flow

/**
 * Listens to an event flow by passing every event to [collector].
 *
 * @param collector A suspending function that is called for each event in the flow.
 *
 * @see Flow.collect
 */
internal suspend fun <T : Any> Flow<T>.listenEventsBody(
    collector: suspend (T) -> Unit,
) {
    // Events are handled one at a time; a slow collector delays later ones.
    collect { collector(it) }
}
