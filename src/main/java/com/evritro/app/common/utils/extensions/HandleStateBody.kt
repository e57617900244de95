package com.evritro.app.common.utils.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Handles the state of a flow by applying a distinct filter and collecting state values.
 *
 * Duplicate consecutive values are skipped, then the latest state values are collected.
 *
 * ## Parameters
 *
 * @param T The type of the state values in the flow.
 * @param collector The suspending function to be called when the state changes.
 *
 * @see [Flow.collectLatest]
 * @see [Flow.distinctUntilChanged]
 * @see [Flow]
 *
 */
internal suspend fun <T : Any> Flow<T>.handleState(collector: suspend (T) -> Unit) {
    // Equal consecutive states are skipped; a new state cancels the collector still running for
    // the previous one.
    distinctUntilChanged().collectLatest(collector)
}
