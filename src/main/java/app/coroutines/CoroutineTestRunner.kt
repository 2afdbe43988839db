/*
 * Runs a test body against a TestContext, then fails with an AssertionError if the context
 * recorded any unhandled exception other than a cancellation.
 */
package app.coroutines

import java.util.concurrent.CancellationException
import kotlin.DeprecationLevel

@Deprecated(
    level = DeprecationLevel.ERROR,
    message = "This API has been deprecated to integrate with Structured Concurrency.",
    replaceWith = ReplaceWith("testContext.runBlockingTest(testBody)", "kotlin.coroutines.test")
)
public fun runTest(
    testContext: TestContext = TestContext(),
    testBody: TestContext.() -> Unit
) {
    // The body runs to completion before exceptions are inspected, so only those already recorded
    // by then can fail the test.
    testContext.testBody()
    // Cancellations are expected; any other unhandled exception fails the test
    if (testContext.unhandledExceptions.any { it !is CancellationException })
        throw AssertionError("Coroutine encountered unhandled exceptions:\n${testContext.unhandledExceptions}")
}
