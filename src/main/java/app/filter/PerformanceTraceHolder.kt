/*
 * Supplies a screen's trace key and tracker, which the trace-step interfaces combine in their
 * default methods.
 */
package app.filter

interface PerformanceTraceHolder {
    val traceKey: String
    val performanceTrace: LoadingPerformanceTracker
}
