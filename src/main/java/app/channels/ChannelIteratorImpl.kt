/*
 * Provides a suspending hasNext()/next() pair over a BufferedChannel. hasNext() takes counters
 * from BufferedChannel.F, finds the matching Segment through channel.r and asks channel.H for that
 * cell, then stores the result in state. next() hands that result out once and resets state, so
 * every next() needs a hasNext() before it. When H answers SUSPEND_NO_WAITER, hasNext() suspends,
 * passes itself to H as the Waiter and keeps the continuation until one of its branches resumes
 * it.
 */
package app.channels

import coroutines.CancellableContinuationImpl
import coroutines.CoroutineUtils
import coroutines.Waiter
import functions.StateMutator
import intercept.Interception
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.internal.b_2
import segments.SegmentBase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class ChannelIteratorImpl<E> constructor(
    val channel: BufferedChannel<E>

) : Waiter {

    // Result of the last hasNext() call, consumed by next()
    var state: Any? = SegmentConstants.NO_RECEIVE_RESULT

    // Set while hasNext() is suspended waiting for an element
    var continuation: CancellableContinuationImpl<Boolean>? = null

    /**
     * Returns true once a cell yields a result. Once channel.x() is true it leaves state at
     * CHANNEL_CLOSED and returns false, or throws channel.s() when that is non-null. FAILED cells
     * are skipped by claiming the next counter.
     */
    suspend fun hasNext(): Boolean {
        // The segment is reused across passes, so r is called only when a counter falls into a
        // segment with another id.
        var segment = BufferedChannel.J.get(channel) as Segment
        while (!channel.x()) {
            // getAndIncrement gives each pass a fresh counter, so a retry moves on to a new cell.
            val counter = BufferedChannel.F.getAndIncrement(channel)
            val segmentSize = SegmentConstants.SEGMENT_SIZE.toLong()
            // With a segment size of 32, counter 70 gives id 2 and index 6.
            val id = counter / segmentSize
            val index = (counter % segmentSize).toInt()
            if (segment.id != id) {
                segment = channel.r(id, segment) ?: continue
            }
            // The first try passes no waiter, and SUSPEND is not an accepted answer then.
            val result = channel.H(segment, index, counter, null)
            if (result === SegmentConstants.SUSPEND) {
                error("unreachable")
            }
            if (result === SegmentConstants.FAILED) {
                if (counter < channel.u()) {
                    segment.cleanPrev()
                }
                continue
            }
            if (result === SegmentConstants.SUSPEND_NO_WAITER) {
                // The same segment, index and counter are tried again, now with this as the
                // waiter.
                return suspendCoroutineUninterceptedOrReturn { uCont ->
                    val cont = CoroutineUtils.getOrCreateCancellableContinuation(Interception.intercepted(uCont))
                    try {
                        // continuation is set before H sees this waiter, so invokeOnCancellation
                        // can reach it during that call.
                        continuation = cont
                        val firstResult = channel.H(segment, index, counter, this)
                        if (firstResult === SegmentConstants.SUSPEND) {
                            // Ties cancellation of cont to this cell; the coroutine stays
                            // suspended until it is resumed elsewhere.
                            invokeOnCancellation(segment, index)
                        } else {
                            var onCancellation: StateMutator? = null
                            val context = cont.environment
                            // When non-null, b_2.a builds the onCancellation handed to resume
                            // together with the element.
                            val onUndeliveredElement = channel.C
                            // Repeats the outer loop inside the callback, but with this as the
                            // waiter, and resumes cont instead of returning.
                            if (firstResult === SegmentConstants.FAILED) {
                                if (counter < channel.u()) {
                                    segment.cleanPrev()
                                }
                                var nextSegment = BufferedChannel.J.get(channel) as Segment
                                while (true) {
                                    if (channel.x()) {
                                        // Takes the waiter out of continuation and resumes it with
                                        // false or with the failure from s(), as the outer loop's
                                        // exit does.
                                        val waiter = continuation!!
                                        continuation = null
                                        state = SegmentConstants.CHANNEL_CLOSED
                                        val cause = channel.s()
                                        if (cause == null) {
                                            waiter.resumeWith(Result.success(false))
                                        } else {
                                            waiter.resumeWith(Result.failure(cause))
                                        }
                                        break
                                    }
                                    val nextCounter = BufferedChannel.F.getAndIncrement(channel)
                                    val nextId = nextCounter / segmentSize
                                    val nextIndex = (nextCounter % segmentSize).toInt()
                                    if (nextSegment.id != nextId) {
                                        nextSegment = channel.r(nextId, nextSegment) ?: continue
                                    }
                                    val nextResult = channel.H(nextSegment, nextIndex, nextCounter, this)
                                    if (nextResult === SegmentConstants.SUSPEND) {
                                        invokeOnCancellation(nextSegment, nextIndex)
                                        break
                                    }
                                    if (nextResult === SegmentConstants.FAILED) {
                                        if (nextCounter < channel.u()) {
                                            nextSegment.cleanPrev()
                                        }
                                        continue
                                    }
                                    if (nextResult === SegmentConstants.SUSPEND_NO_WAITER) {
                                        error("unexpected")
                                    }
                                    nextSegment.cleanPrev()
                                    // state is written before the resume, so next() finds the
                                    // element as soon as hasNext() returns true.
                                    state = nextResult
                                    continuation = null
                                    if (onUndeliveredElement != null) {
                                        onCancellation = b_2.a(onUndeliveredElement, nextResult, context)
                                    }
                                    cont.resume(true, onCancellation)
                                    break
                                }
                            } else {
                                // Same steps as the inner loop's success path: clean, store, clear
                                // continuation, resume with true.
                                segment.cleanPrev()
                                state = firstResult
                                continuation = null
                                if (onUndeliveredElement != null) {
                                    onCancellation = b_2.a(onUndeliveredElement, firstResult, context)
                                }
                                cont.resume(true, onCancellation)
                            }
                        }
                    } catch (e: Throwable) {
                        // On any exception the continuation obtained above is released before
                        // rethrowing.
                        cont.releaseClaimedReusableContinuation()
                        throw e
                    }
                    // A value that is already set completes hasNext() at once; otherwise the
                    // coroutine suspends.
                    cont.getResult()
                }
            }
            segment.cleanPrev()
            state = result
            return true
        }
        state = SegmentConstants.CHANNEL_CLOSED
        val cause = channel.s()
        if (cause != null) {
            throw cause
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    fun next(): E {
        val result = state
        // A second next() without a hasNext() in between fails here, because the first call reset
        // state.
        check(result !== SegmentConstants.NO_RECEIVE_RESULT) { "`hasNext()` has not been invoked" }
        state = SegmentConstants.NO_RECEIVE_RESULT
        if (result === SegmentConstants.CHANNEL_CLOSED) {
            throw channel.s() ?: ClosedReceiveChannelException("Channel was closed")
        }
        return result as E
    }

    override fun invokeOnCancellation(segment: SegmentBase<*>, index: Int) {
        // Does nothing when no hasNext() is suspended, since continuation is null then.
        continuation?.invokeOnCancellation(segment, index)
    }
}
