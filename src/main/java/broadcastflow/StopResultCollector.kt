package broadcastflow

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Logs each step of leaving the voice room.
 */
object StopResultCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        Timber.d("broadcastStopUseCase: $value")
    }
}
