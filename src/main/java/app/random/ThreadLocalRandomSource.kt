/*
 * Adapts java.util.concurrent.ThreadLocalRandom into a kotlin.random.Random by extending the
 * standard library's AbstractPlatformRandom. impl and every override call
 * ThreadLocalRandom.current() on each use, so each calling thread draws from its own generator and
 * the instance keeps no state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

// AbstractPlatformRandom is internal to the standard library, hence the suppressions above.
class ThreadLocalRandomSource : AbstractPlatformRandom() {
    override val impl: java.util.Random
        get() = ThreadLocalRandom.current()


    /**
     * The bounded overloads go straight to ThreadLocalRandom, which throws
     * IllegalArgumentException for a non-positive bound or when from is not below until.
     */
    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }


}
