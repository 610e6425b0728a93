package app.ext

import af.a_2

/**
 * Passes every throwable unchanged to a_2.c and keeps no state.
 */
class ErrorLoggerReference : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        a_2.c(p1)
    }
}
