/*
 * Default hooks that pass the holder's traceKey to the tracker's API step methods.
 */
package app.filter

interface TraceStartable: PerformanceTraceHolder {
    fun onStart() {
        performanceTrace.onReceiveApi(traceKey)
    }

    fun onStop() {
        performanceTrace.onRequestApi(traceKey)
    }
}
