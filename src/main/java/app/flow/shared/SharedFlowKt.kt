package app.flow.shared

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/**
 * A shared empty array, so callers with nothing to resume need not allocate.
 */
@JvmField
internal val EMPTY_CONTINUATION_ARRAY = arrayOfNulls<Continuation<Unit>?>(0)

// Marker values used by the flow internals
@JvmField
internal val NULL: Symbol = Symbol("NULL")

@JvmField
internal val UNINITIALIZED: Symbol = Symbol("UNINITIALIZED")

@JvmField
internal val DONE: Symbol = Symbol("DONE")

/**
 * Starts [block] with [value] in [newContext] on the current thread without dispatching,
 * restoring the thread context afterwards.
 */
internal suspend fun <T, V> runUndispatchedInContext(
    newContext: CoroutineContext,
    value: V,
    countOrElement: Any?,
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { cont ->
    val oldValue = updateThreadContext(newContext, countOrElement)
    try {
        // Starts block on the current thread without dispatching; the wrapping continuation
        // carries newContext.
        block.startCoroutineUninterceptedOrReturn(value, ContextContinuation(cont, newContext))
    } finally {
        // Restores the previous thread context whether block returns, suspends or throws.
        restoreThreadContext(newContext, oldValue)
    }
}
