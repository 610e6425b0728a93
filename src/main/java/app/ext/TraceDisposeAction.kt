package app.ext

import od.a_2

/**
 * Logs a trace line on every run call. It holds no state, so one shared instance serves all
 * callers.
 */
object TraceDisposeAction : a_2 {
    override fun run() {
        af.a_2.a("[TRACE] ON DISPOSE")
    }
}
