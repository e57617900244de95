package com.evritro.app.common.utils.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a coroutine block, optionally within a lifecycle-aware scope.
 *
 * When [minActiveState] is given, the block is run each time the fragment's lifecycle
 * reaches that state.
 *
 * ## Parameters
 *
 * @param scope The scope the block is run in when [minActiveState] is `null`.
 * @param minActiveState The minimum lifecycle state required for the coroutine block to be executed.
 * If `null`, the coroutine block is executed immediately.
 * @param block The suspending lambda function to be executed within the coroutine.
 *
 * @see [Lifecycle]
 * @see [repeatOnLifecycle]
 * @see [CoroutineScope.launchImmediateInnerBody]
 *
 */
internal suspend inline fun Fragment.launchImmediateBody(
    scope: CoroutineScope,
    minActiveState: Lifecycle.State?,
    crossinline block: suspend CoroutineScope.() -> Unit,
) {
    // With no state given, block runs once in the caller's coroutine, using scope as receiver.
    if (minActiveState == null) {
        block(scope)
    } else {
        // Block restarts each time the lifecycle reaches minActiveState and is cancelled when it
        // drops below; this call suspends until destruction.
        repeatOnLifecycle(minActiveState) {
            launchImmediateInnerBody(block)
        }
    }
}
