package app.flow.shared

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.BufferOverflow

internal abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    var slots: Array<S?>? = null // allocated when needed

    var nCollectors = 0 // number of allocated (!free) slots

    var nextIndex = 0 // oracle for the next free slot index

    var replayCounter: CollectorCountStateFlow? = null // counts total number of subscribed collectors

    abstract fun createSlot(): S

    abstract fun createSlotArray(): Array<S?>

    /**
     * Claims a free slot under the lock and grows the array when every slot is taken.
     */
    fun allocateSlot(): S {
        var slot: S
        // Actually create slot under lock
        val subscriptionCount = synchronized(this) {
            val slots = this.slots.let {
                if (it == null) {
                    val created = createSlotArray().also { a -> this.slots = a }
                    created
                } else if (nCollectors >= it.size) {
                    // Doubles capacity when all slots are in use, e.g. 2 become 4; copyOf keeps
                    // existing slots at their indices.
                    it.copyOf(2 * it.size).also { cs -> this.slots = cs }
                } else {
                    it
                }
            }
            // Scans circularly from nextIndex; the loop ends because the array always holds more
            // slots than collectors here.
            var index = nextIndex
            while (true) {
                slot = slots[index]
                    ?: createSlot().also { createdSlot ->
                        slots[index] = createdSlot
                    }
                index++
                if (index >= slots.size) index = 0
                @Suppress("UNCHECKED_CAST")
                if ((slot as AbstractSharedFlowSlot<Any>).allocateLocked(this)) break // break when found and allocated free slot
            }
            nextIndex = index
            nCollectors++
            replayCounter
        }
        // increments subscription count
        subscriptionCount?.addValue(1) // outside of the lock
        return slot
    }

    fun freeSlot(slot: S) {
        val subscriptionCount: CollectorCountStateFlow?
        val resumes: Array<Continuation<Unit>?>
        // Release slot under lock
        synchronized(this) {
            nCollectors--
            subscriptionCount = replayCounter
            // With no collectors left, the next search starts from index 0 again.
            if (nCollectors == 0) nextIndex = 0
            @Suppress("UNCHECKED_CAST")
            resumes = (slot as AbstractSharedFlowSlot<Any>).freeLocked(this) // returns list of continuations to resume
        }
        // IMPORTANT: Continuations MUST BE RESUMED OUTSIDE OF THE LOCK
        for (cont in resumes) cont?.resume(Unit)
        // decrements subscription count
        subscriptionCount?.addValue(-1) // outside of the lock
    }

    val subscriptionCount: CollectorCountStateFlow
        get() = synchronized(this) {
            // Created lazily with replay 1 and seeded with the current count, so its value is
            // valid at once; later changes go through addValue.
            replayCounter ?: CollectorCountStateFlow(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST).also {
                it.tryEmit(nCollectors)
                replayCounter = it
            }
        }

}
