package app.flow.shared

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.StateFlow

/**
 * A [StateFlow] of integers whose current value is the last replayed element of the shared buffer.
 */
internal class CollectorCountStateFlow(
    replay: Int,
    bufferCapacity: Int,
    onBufferOverflow: BufferOverflow
) : SharedFlowImpl<Int>(replay, bufferCapacity, onBufferOverflow), StateFlow<Int> {

    /**
     * Reads the newest buffered element at head plus bufferSize minus 1, masked by size minus 1;
     * e.g. head 5, bufferSize 1, size 2 gives index 1.
     */
    override val value: Int
        get() = synchronized(this) {
            val buffer = this.buffer!!
            // position of the last replayed element in the circular buffer
            val index = (replayIndex + (head + bufferSize - replayIndex).toInt() - 1L).toInt()
            (buffer[(buffer.size - 1) and index] as Number).toInt()
        }

    fun addValue(delta: Int) {
        // The read and the emit share one lock, so concurrent adds each build on the previous
        // value.
        synchronized(this) {
            val buffer = this.buffer!!
            val index = (replayIndex + (head + bufferSize - replayIndex).toInt() - 1L).toInt()
            tryEmit((buffer[(buffer.size - 1) and index] as Number).toInt() + delta)
        }
    }
}
