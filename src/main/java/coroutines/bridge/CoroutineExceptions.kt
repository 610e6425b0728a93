package coroutines.bridge

import Ed.a_2
import kotlinx.coroutines.handleCoroutineException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Reports a throwable that could not be delivered from a coroutine.
 */
internal fun handleUncaught(throwable: Throwable, context: CoroutineContext) {
    // Coroutine cancellation uses this exception type, so cancellations are never reported.
    if (throwable is CancellationException) return // These exceptions are ignored

    // If reporting fails, the coroutine exception handler is used instead.
    try {
        a_2.s(throwable)
    } catch (reportThrowable: Throwable) {
        // 1. If an exception was thrown while reporting, add it to the original throwable as a suppressed exception.
        // 2. Call coroutine exception handler.
        throwable.addSuppressed(reportThrowable)
        handleCoroutineException(context, throwable)
    }
}
