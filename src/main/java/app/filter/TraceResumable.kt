package app.filter

/**
 * Screen side of a load trace: the screen opens the trace when it is created and drops it when it
 * is destroyed. The API steps in between come from TraceStartable.
 */
interface TraceResumable: PerformanceTraceHolder {
    fun onApiReceived() {
        performanceTrace.startScreen(traceKey)
    }

    fun onApiRequested() {
        performanceTrace.cancelScreen(traceKey)
    }
}
