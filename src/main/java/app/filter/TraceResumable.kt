package app.filter

/**
 * This shares the onStart and onStop signatures with TraceStartable, so a class implementing both
 * must override them.
 */
interface TraceResumable: PerformanceTraceHolder {
    fun onStart() {
        performanceTrace.onStartResume(traceKey)
    }

    fun onStop() {
        performanceTrace.onStopPause(traceKey)
    }
}
