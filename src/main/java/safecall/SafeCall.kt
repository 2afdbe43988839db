/*
 * Catches only Exception, so Errors still propagate. A block that returns null looks the same as
 * one that failed.
 */
package safecall

/** Runs a block and reads any exception as "no value". */
object SafeCall {
    fun <T> resolve(block: () -> T?): T? = try {
        block()
    } catch (e: Exception) {
        null
    }
}
