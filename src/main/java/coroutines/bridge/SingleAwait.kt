/*
 * Suspends a coroutine until an RxJava SingleSource emits, then resumes with its value or throws
 * its error. onSubscribe ties the subscription's Disposable to the continuation. Cancelling the
 * waiting coroutine therefore disposes the upstream subscription.
 */
package coroutines.bridge

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The bound T : Any means a success value is never null.
 */
suspend fun <T : Any> SingleSource<T>.await(): T = suspendCancellableCoroutine { cont ->
    subscribe(object : SingleObserver<T> {
        override fun onSuccess(value: T) {
            cont.resume(value)
        }

        override fun onError(error: Throwable) {
            cont.resumeWithException(error)
        }

        // This Disposable is disposed if the waiting coroutine is cancelled.
        override fun onSubscribe(d: Disposable) {
            cont.disposeOnCancellation(d)
        }
    })
}

/**
 * Disposes [disposable] when this [CancellableContinuation] is cancelled.
 */
internal fun CancellableContinuation<*>.disposeOnCancellation(disposable: Disposable) =
    invokeOnCancellation { disposable.dispose() }
