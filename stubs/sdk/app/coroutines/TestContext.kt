// Stand-in for kotlinx-coroutines' TestCoroutineContext (dropped from the library; no served version has it):
// a coroutine context whose exception handler keeps what the coroutines run in it throw.
package app.coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Unlike kotlinx's TestCoroutineContext, it carries no test dispatcher or virtual clock, only this
 * exception handler.
 */
class TestContext : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    val unhandledExceptions = mutableListOf<Throwable>()

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        unhandledExceptions += exception
    }
}
