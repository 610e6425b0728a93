/*
 * Names the stages of a screen load trace, declared in order from NONE to STOP_TRACE.
 */
package app.filter

enum class LoadingTraceStep {
    NONE,
    INIT,
    START_TRACE,
    REQUEST_API,
    RECEIVE_API,
    STOP_TRACE
}
