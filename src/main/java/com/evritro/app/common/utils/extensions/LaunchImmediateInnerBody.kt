package com.evritro.app.common.utils.extensions

import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] with this [CoroutineScope] as its receiver.
 *
 * ## Parameters
 *
 * @param block The suspending lambda function to be executed within the coroutine.
 *
 * @see [launchImmediateBody]
 *
 */
internal suspend inline fun CoroutineScope.launchImmediateInnerBody(crossinline block: suspend CoroutineScope.() -> Unit) {
    // Called once per lifecycle activation, so block may run many times.
    block(this)
}
