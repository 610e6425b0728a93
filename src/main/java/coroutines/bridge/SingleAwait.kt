package coroutines.bridge

import jd.r_2
import jd.t_2
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import rx.disposable.b_2

/**
 * Suspends until the source emits once. Success resumes with the value, and an error is thrown
 * from here.
 */
suspend fun <T> t_2<T>.awaitResult(): T = suspendCancellableCoroutine { cont ->
    a(object : r_2<T> {
        override fun onSuccess(value: T) {
            cont.resume(value)
        }

        override fun a(error: Throwable) {
            cont.resumeWithException(error)
        }

        // This b_2 is disposed if the waiting coroutine is cancelled.
        override fun d(d: b_2) {
            cont.disposeOnCancel(d)
        }
    })
}

/**
 * Disposes [disposable] when this [CancellableContinuation] is cancelled.
 */
internal fun CancellableContinuation<*>.disposeOnCancel(disposable: b_2) =
    invokeOnCancellation { disposable.dispose() }
