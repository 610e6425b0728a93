/*
 * RxJava Action that logs a fixed debug trace line each time it runs.
 */
package app.ext

import io.reactivex.rxjava3.functions.Action
import timber.log.Timber

object TraceDisposeAction : Action {
    override fun run() {
        Timber.d("[TRACE] ON DISPOSE")
    }
}
