/*
 * Carries four Firebase Performance Trace objects together as one value for a single loading
 * measurement.
 */
package app.filter

import com.google.firebase.perf.metrics.Trace

data class PerformanceTrace(
    val totalLoadingTrace: Trace,
    val beforeAPIRequestTrace: Trace,
    val traceAPILoading: Trace,
    val afterAPIReceiveTrace: Trace
)
