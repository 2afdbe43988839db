/*
 * Wraps a Runnable with a scheduled time and a sequence number so it can sit in a ThreadSafeHeap.
 * The heap orders entries by compareTo and keeps its own bookkeeping in the heap and index
 * properties.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutines

import kotlinx.coroutines.internal.ThreadSafeHeap
import kotlinx.coroutines.internal.ThreadSafeHeapNode

internal class TimedRunnable(
    val runnable: Runnable,
    val sequenceNumber: Long = 0L,
    @JvmField
    val time: Long = 0
) : Comparable<TimedRunnable>, Runnable, ThreadSafeHeapNode {
    private var heapNode: ThreadSafeHeap<*>? = null

    private var heapIndex: Int = 0

    // Ordered by time, ties broken by sequence number
    override fun compareTo(other: TimedRunnable): Int {
        // Example: entries at time 5 with sequence numbers 2 and 1 order sequence 1 first, and an
        // entry at time 4 comes before both.
        return if (time == other.time) sequenceNumber.compareTo(other.sequenceNumber)
        else time.compareTo(other.time)
    }

    override fun run() {
        this.runnable.run()
    }

    override var heap: ThreadSafeHeap<*>?
        get() = this.heapNode
        set(value) {
            this.heapNode = value
        }

    override var index: Int
        get() = this.heapIndex
        set(value) {
            this.heapIndex = value
        }

    override fun toString(): String {
        return "TimedRunnable(time=$time, run=$runnable)"
    }
}
