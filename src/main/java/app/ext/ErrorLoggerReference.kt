package app.ext

import timber.log.Timber

/**
 * Passes every throwable unchanged to Timber.e and keeps no state.
 */
class ErrorLoggerReference : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
