/*
 * Splits a screen's load time into Firebase Performance traces for three phases: before the API
 * request, the API wait, and after the response. startScreen builds the traces, stores them under
 * the screen name and calls onStartTrace. onRequestApi and onReceiveApi each stop one phase trace
 * and start the next. A step runs only when the shared state's ordinal is one below that step's
 * ordinal and less than 3 seconds have passed since startScreen; otherwise the call is ignored or
 * the screen's traces are dropped.
 */
package app.filter

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.lornera.wadiz.data.DataManager

class LoadingPerformanceTracker(
    private val dataManager: DataManager
) {
    private val traceMap = mutableMapOf<String, PerformanceTrace>()
    /**
     * One step marker is shared by every screen name, so starting, cancelling or resetting any
     * screen moves it for all of them.
     */
    private var state: TemplateType = TemplateType.NONE
    private var warmingTime: Long = 0

    companion object {}

    /**
     * Every trace gets the login status at creation time as a "true" or "false" attribute.
     */
    private fun createTrace(name: String): Trace {
        return FirebasePerformance.getInstance().newTrace(name).apply {
            putAttribute("is_logged_in", dataManager.loadIsLogIn().toString())
        }
    }

    private fun resetName(name: String) {
        // Unlike cancelScreen, this also zeroes warmingTime, so any later step fails the 3-second
        // check until startScreen runs again.
        traceMap.remove(name)
        state = TemplateType.NONE
        warmingTime = 0
    }

    fun startScreen(name: String) {
        PerformanceTrace(
            totalLoadingTrace = createTrace(name),
            beforeAPIRequestTrace = createTrace("loading_performance_before_api_request").apply {
                putAttribute("screen_name", name)
            },
            traceAPILoading = createTrace("loading_performance_api_loading").apply {
                putAttribute("screen_name", name)
            },
            afterAPIReceiveTrace = createTrace("loading_performance_after_api_receive").apply {
                putAttribute("screen_name", name)
            },
        ).let {
            traceMap.put(name, it)
            state = TemplateType.INIT
            // This is set before onStartTrace, which measures its 3-second limit from this
            // timestamp.
            warmingTime = System.currentTimeMillis()
            onStartTrace(name)
        }
    }

    fun cancelScreen(name: String) {
        state = TemplateType.NONE
        traceMap.remove(name)
    }

    fun onReceiveApi(name: String) {
        runCatching {
            TemplateType.RECEIVE_API.also {
                // Because runCatching is inline, these returns leave the whole method, so an
                // unknown name or an out-of-order step changes nothing.
                val trace = traceMap[name] ?: return
                if (state.ordinal != it.ordinal - 1) return
                // Steps reached more than 3 seconds after startScreen discard the screen's traces
                if (System.currentTimeMillis() - warmingTime > 3_000) {
                    resetName(name)
                    return
                }
                trace.traceAPILoading.stop()
                trace.afterAPIReceiveTrace.start()
                state = it
            }
        }.onFailure {
            resetName(name)
        }
    }

    fun onRequestApi(name: String) {
        runCatching {
            TemplateType.REQUEST_API.also {
                val trace = traceMap[name] ?: return
                if (state.ordinal != it.ordinal - 1) return
                // Example: startScreen at 1000 ms and this call at 4500 ms gives 3500 > 3000, so
                // the screen's traces are discarded and state returns to NONE.
                if (System.currentTimeMillis() - warmingTime > 3_000) {
                    resetName(name)
                    return
                }
                trace.beforeAPIRequestTrace.stop()
                trace.traceAPILoading.start()
                state = it
            }
        }.onFailure {
            resetName(name)
        }
    }

    fun onStartTrace(name: String) {
        runCatching {
            TemplateType.START_TRACE.also {
                val trace = traceMap[name] ?: return
                if (state.ordinal != it.ordinal - 1) return
                if (System.currentTimeMillis() - warmingTime > 3_000) {
                    resetName(name)
                    return
                }
                trace.totalLoadingTrace.start()
                trace.beforeAPIRequestTrace.start()
                state = it
            }
        }.onFailure {
            resetName(name)
        }
    }
}
