/*
 * Holds one segment of a BufferedChannel as an AtomicReferenceArray with two slots per cell. The
 * slots are read and changed with plain sets and compare-and-set. onCancellation runs when a
 * waiter in a cell is cancelled. It moves the cell's state to an interrupted marker with casState,
 * clears the element and reports through onCancelledRequest. For senders it also passes the
 * dropped element to b_2.b when channel.C is set. Those paths dereference channel with !!, so they
 * need a non-null channel.
 */
package app.channels

import app.coroutine.CoroutineEnvironment
import coroutines.CoroutineUtils
import coroutines.Waiter
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.internal.b_2
import segments.SegmentBase
import symbols.InterceptorHolder
import java.util.concurrent.atomic.AtomicReferenceArray

internal class Segment constructor(
    id: Long,
    prev: Segment?,
    @JvmField val channel: BufferedChannel<*>?,
    pointers: Int
) : SegmentBase<Segment>(id, prev, pointers) {

    /**
     * Cells per segment; also the offset onCancellation uses to tell sender indices from receiver
     * ones.
     */
    override val maxSlots: Int get() = SegmentConstants.SEGMENT_SIZE

    // Each cell uses two slots: the element at 2 * index and its state at 2 * index + 1.
    val states = AtomicReferenceArray<Any?>(SegmentConstants.SEGMENT_SIZE * 2)

    /**
     * Takes a cell index, not an array index; the element goes to the even slot.
     */
    fun setElement(index: Int, value: Any?) {
        states[index * 2] = value
    }

    fun getState(index: Int): Any? = states[index * 2 + 1]

    /**
     * Only InterceptorHolder values are stored this way; other states are written through
     * casState.
     */
    fun setState(index: Int, value: InterceptorHolder) {
        states[index * 2 + 1] = value
    }

    /**
     * Marks the cell of a cancelled waiter as interrupted. Indices from [SegmentConstants.SEGMENT_SIZE]
     * on belong to senders; their undelivered element is handed to the channel's handler.
     */
    override fun onCancellation(index: Int, context: CoroutineEnvironment) {
        val segmentSize = SegmentConstants.SEGMENT_SIZE
        val isSender = index >= segmentSize
        // With a size of 32, sender index 37 maps to cell 5, while receiver index 5 stays 5.
        var cellIndex = index
        if (isSender) {
            cellIndex -= segmentSize
        }
        // Read before the state loop, so the element can still go to b_2.b after setElement clears
        // the slot.
        val element = states[cellIndex * 2]
        while (true) {
            val state = getState(cellIndex)
            when {
                // If another thread changes the state first and the CAS loses, the next pass reads
                // the state again.
                state is Waiter || state is BufferWaiter -> {
                    if (casState(
                            cellIndex,
                            state,
                            if (isSender) SegmentConstants.INTERRUPTED_SEND else SegmentConstants.INTERRUPTED_RCV
                        )
                    ) {
                        setElement(cellIndex, null)
                        // Receivers pass true, which also calls channel.J with the cell's global
                        // number.
                        onCancelledRequest(cellIndex, !isSender)
                        if (isSender) {
                            val onUndeliveredElement = channel!!.C
                            if (onUndeliveredElement != null) {
                                val exception = b_2.b(onUndeliveredElement, element, null)
                                if (exception != null) {
                                    CoroutineUtils.handleCoroutineException(context, exception)
                                }
                            }
                        }
                        return
                    }
                }
                // Already interrupted: clears the element and, for senders, hands it on, but skips
                // onCancelledRequest.
                state === SegmentConstants.INTERRUPTED_SEND || state === SegmentConstants.INTERRUPTED_RCV -> {
                    setElement(cellIndex, null)
                    if (isSender) {
                        val onUndeliveredElement = channel!!.C
                        if (onUndeliveredElement != null) {
                            val exception = b_2.b(onUndeliveredElement, element, null)
                            if (exception != null) {
                                CoroutineUtils.handleCoroutineException(context, exception)
                            }
                        }
                    }
                    return
                }
                // Another party is resuming this cell; read the state again.
                state === SegmentConstants.RESUMING_BY_RCV || state === SegmentConstants.RESUMING_BY_EB -> continue
                // Nothing is left to clean in these states.
                state === SegmentConstants.POISONED || state === SegmentConstants.DONE_RCV -> return
                state === SegmentConstants.CHANNEL_CLOSED -> return
                else -> error("unexpected state: $state")
            }
        }
    }

    fun onCancelledRequest(index: Int, isReceiver: Boolean) {
        if (isReceiver) {
            // Global cell number: segment 3, index 5 and size 32 give 101.
            channel!!.J(id * SegmentConstants.SEGMENT_SIZE + index)
        }
        onSlotCleaned()
    }

    /**
     * Returns false only once the slot holds something other than expected. A failed compareAndSet
     * while the slot still holds expected is retried.
     */
    fun casState(index: Int, expected: Any?, update: Any?): Boolean {
        val array = states
        var success = true
        val stateIndex = index * 2 + 1
        while (!array.compareAndSet(stateIndex, expected, update)) {
            if (array.get(stateIndex) !== expected) {
                success = false
                break
            }
        }
        return success
    }
}
