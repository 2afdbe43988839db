/*
 * Throttles blocks per key through one process-wide map of last run times, shared by every
 * instance, so two instances with the same key throttle each other.
 */
package com.dalrizo.commonbase.sty_utils

import android.os.SystemClock
import java.util.WeakHashMap

/**
 * Drops repeated triggers: go{} runs its block only when no block ran under the same key within the last
 * limitTime ms (double taps, repeated visibility changes). STY_LimitResponse(1500) limits by time alone,
 * under one shared key.
 */
class STY_LimitResponse(private val key: Any, private val limitTime: Long = 500L) {

    constructor(limitTime: Int) : this(STY_LimitResponse::class.java, limitTime.toLong())

    /** What a block is run with: the key it ran under and when (elapsed realtime, ms). */
    class LimitObj(val key: Any, val time: Long)

    fun go(block: (LimitObj) -> Unit) {
        val now = SystemClock.elapsedRealtime()
        synchronized(lastRun) {
            val last = lastRun[key]
            // A call inside the window is dropped, not delayed: with 500 ms, calls at 0 and 400
            // run only the first, and a call at 600 runs.
            if (last != null && now - last < limitTime) return
            lastRun[key] = now
        }
        // The block runs outside the lock, so a slow block does not hold up other keys.
        block(LimitObj(key, now))
    }

    companion object {
        private val lastRun = WeakHashMap<Any, Long>()
    }
}
