package com.evritro.app.common.utils.extensions

import kotlinx.coroutines.flow.Flow

/**
 * Consumes a flow by passing every item to [collector].
 *
 * ## Parameters
 *
 * @param T The type of the items in the flow.
 * @param collector A suspending function that is called for each item in the flow.
 *
 * @see [Flow.collect]
 * @see [Flow]
 *
 */
internal suspend fun <T : Any> Flow<T>.consumeFlowBody(
    collector: suspend (T) -> Unit,
) {
    // Suspends until the flow completes; an exception thrown by collector stops collection and
    // propagates.
    collect { collector(it) }
}
