package com.evritro.app.common.utils.extensions

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] with this [CoroutineScope] as its receiver.
 *
 * ## Parameters
 *
 * @param block The suspending lambda function to be executed.
 * This function is provided with a [CoroutineScope] as its receiver.
 *
 */
internal suspend inline fun CoroutineScope.launchBody(crossinline block: suspend CoroutineScope.() -> Unit) {
    // Runs block in the caller's coroutine and returns only when it finishes.
    block(this)
}
