package app.filter

/**
 * Steps of one screen-load trace, in the order LoadingPerformanceTracker walks them: each step is
 * taken only from the constant just before it.
 */
enum class TemplateType {
    NONE,
    INIT,
    START_TRACE,
    REQUEST_API,
    RECEIVE_API,
}
