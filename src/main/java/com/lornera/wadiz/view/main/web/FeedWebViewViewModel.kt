/*
 * Holds the feed's top-banner state and routes web bridge actions to tracking calls.
 * fetchFeedTopBanner writes the loaded banner into a state flow that the UI reads through
 * topBannerFlow, which stays null until a fetch succeeds. eventHandlers maps bridge actions to
 * private handlers. UiEvents calls such as trackUrl, trackCode and setTrace are delegated to the
 * injected liveEventInterface.
 */
package com.lornera.wadiz.view.main.web

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bridge.BridgeActions
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.model.FeedTopBannerModel
import app.events.EventHandler
import app.filter.FeedTopBannerSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.ui.base.UiEvents

class FeedWebViewViewModel(
    private val fetchFeedTopBannerUseCase: FeedTopBannerSource,
    private val liveEventInterface: UiEvents,
) : ViewModel(), EventHandler, UiEvents by liveEventInterface {
    private val feedTopBannerState: MutableStateFlow<FeedTopBannerModel?> = MutableStateFlow(null)
    private val feedTopBanner: StateFlow<FeedTopBannerModel?> = feedTopBannerState
    val topBannerFlow: StateFlow<FeedTopBannerModel?>
        get() = feedTopBanner

    /**
     * This is a getter, so a new map is built on every read. Each handler checks its payload type
     * itself and ignores payloads of any other type.
     */
    override val eventHandlers: Map<BridgeActions, ((Any?) -> Unit)>
        get() = BridgeActions.run {
            mapOf(
                openContents to { handleStringEvent(it) },
                needContactPermission to { handleFetchEvent(it) },
                traceEvent to { handleTraceEvent(it) },
            )
        }

    fun fetchFeedTopBanner() {
        viewModelScope.launch {
            // runCatching drops any failure, so a failed fetch leaves the previous banner, or the
            // initial null, in place.
            runCatching {
                feedTopBannerState.value = fetchFeedTopBannerUseCase.fetchTopBanner()
            }
        }
    }

    private fun handleStringEvent(it: Any?) {
        if (it is String) {
            trackUrl(it)
        }
    }

    private fun handleFetchEvent(it: Any?) {
        viewModelScope.launch(Dispatchers.Main) {
            trackCode(8209, false)
        }
    }

    private fun handleTraceEvent(any: Any?) {
        if (any is TraceModel) {
            setTrace(any)
        }
    }
}
