/*
 * Handles the bridge AGREE action from a consent dialog by asking FundingSoonNotiUseCase to click
 * the funding-soon notification as a pre-reservation input. When the use case returns a result, it
 * sends a GA tag through the tracer and then passes the result to resultListener. The caller must
 * set personalEventData and resultListener before the action arrives. The URL, event and code
 * tracking overrides do nothing.
 */
package com.lornera.wadiz.view.dialog.consent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.WadizTracer
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import com.lornera.wadiz.view.personal.UiEvent as FundingSoonNotiResult
import com.lornera.wadiz.view.personal.FundingSoonNotiUseCase
import consent.dialog.ConsentAction
import app.bridge.BridgeActions
import app.events.EventHandler
import kotlinx.coroutines.launch

class ConsentDialogViewModel(
    private val fundingSoonNotiUseCase: FundingSoonNotiUseCase,
    private val tracer: WadizTracer

) : ViewModel(), EventHandler {

    override fun trackUrl(url: String?) {

    }

    override fun trackEvent(event: String, data: Any?) {
    }

    override fun trackCode(event: Int, data: Any?) {
    }

    /**
     * A new map is built on each read, and AGREE is its only routed action.
     */
    override val eventHandlers: Map<BridgeActions, (Any?) -> Unit>
        get() = mapOf(ConsentAction.AGREE to ::trackConsent)

    private fun trackConsent(model: Any?) {
        // Payloads that are not Long are ignored; the Long is passed as the first argument of
        // clickFundingSoonNotification.
        if (model is Long) {
            viewModelScope.launch {

                // Read when the coroutine runs, so a null value at that moment ends it without
                // calling the use case.
                val event = personalEventData ?: return@launch
                val result = fundingSoonNotiUseCase.clickFundingSoonNotification(
                    model,
                    event,
                    isInputPreReservation = true
                )

                // A null result skips both the tracking and the listener call.
                result?.let { uiEvent ->
                    val tag = GaTag().apply {
                        url(event.pageUrl)
                        category("사전예약_개인정보모달")
                        action("클릭")
                        label("동의완료")
                    }

                    tracer.tracking(
                        TraceModel(
                            gaTag = tag,
                            wadiModel = tag.toWadiModel()
                        )
                    )

                    // Invoked only after the tracking call, on the viewModelScope coroutine.
                    resultListener?.invoke(uiEvent)
                }
            }
        }
    }

    var personalEventData: PersonalEventData? = null
    var resultListener: ((FundingSoonNotiResult) -> Unit)? = null
}
