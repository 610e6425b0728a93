/*
 * Installs a global RxJava error handler, which receives errors that RxJava cannot deliver to a
 * subscriber. Each error is logged, and null-callable errors are also sent to the crash reporter.
 * The error is then unwrapped and either dropped or passed to the current thread's uncaught
 * exception handler.
 */
package app.di2

import android.util.Log
import app.deeplink.CrashReporter
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import timber.log.Timber
import java.io.IOException
import java.net.SocketException

class RxErrorHandler {
    fun installErrorHandler() {
        RxJavaPlugins.setErrorHandler { handleError(it) }
    }

    private fun handleError(e: Throwable) {
        Timber.e(e)
        try {
            if (e.message?.contains("The callable returned a null value") == true) {
                CrashReporter.logMessage("SingleFromCallable Error\n" + Log.getStackTraceString(e))
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
        }

        var error = e
        if (error is UndeliverableException) {
            // An UndeliverableException wraps the real failure, so the checks below look at its
            // cause.
            error = error.cause!!
        }
        if (error is IOException || error is SocketException) {
            return
        }
        if (error is InterruptedException) {
            return
        }
        if (error is NullPointerException || error is IllegalArgumentException) {
            // Forward to the thread's uncaught exception handler
            Thread.currentThread().uncaughtExceptionHandler
                .uncaughtException(Thread.currentThread(), error)
            return
        }
        if (error is IllegalStateException) {
            Thread.currentThread().uncaughtExceptionHandler
                .uncaughtException(Thread.currentThread(), error)
            return
        }
        // Errors of any other type are swallowed after logging.
        return
    }
}
