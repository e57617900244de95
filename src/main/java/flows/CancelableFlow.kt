/*
 * Renames kotlinx cancellable(): collection checks for cancellation before each emitted value.
 */
package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable

fun <T> Flow<T>.cancelable(): Flow<T> = cancellable()
