package coroutines.bridge

import io.reactivex.rxjava3.plugins.RxJavaPlugins
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Reports a throwable that could not be delivered from a coroutine.
 */
@OptIn(InternalCoroutinesApi::class)
internal fun handleUndeliverableException(throwable: Throwable, context: CoroutineContext) {
    // Coroutine cancellation uses this exception type, so cancellations are never reported.
    if (throwable is CancellationException) return // These exceptions are ignored

    // If reporting fails, the coroutine exception handler is used instead.
    try {
        RxJavaPlugins.onError(throwable)
    } catch (reportThrowable: Throwable) {
        // 1. If an exception was thrown while reporting, add it to the original throwable as a suppressed exception.
        // 2. Call coroutine exception handler.
        throwable.addSuppressed(reportThrowable)
        handleCoroutineException(context, throwable)
    }
}
