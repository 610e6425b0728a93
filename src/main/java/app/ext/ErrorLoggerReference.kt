package app.ext

import timber.log.Timber

/**
 * Passes every throwable unchanged to Timber.e and keeps no state.
 */
class ErrorLoggerReference : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Timber.e(p1)
    }
}
