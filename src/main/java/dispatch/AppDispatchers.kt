package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher that the use cases switch to for their I/O work.
 */
object AppDispatchers {
    val background: CoroutineDispatcher = Dispatchers.IO
}
