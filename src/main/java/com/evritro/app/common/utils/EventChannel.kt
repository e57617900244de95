package com.evritro.app.common.utils

import kotlinx.coroutines.channels.Channel

/**
 * One-off events from a view model to its screen; each event is received once.
 */
class EventChannel<T>(capacity: Int = Channel.BUFFERED) {

    val channel = Channel<T>(capacity)

    fun send(event: T) {
        channel.trySend(event)
    }

    fun post(event: T) = send(event)
}
