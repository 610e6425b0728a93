/*
 * Loads a server-driven benefit screen as JSON from a CDN and turns the screen's actions into UI
 * events. getServerDrivenUiJson maps a link to a JSON file, sends the page's GA impression and
 * stores the link in lastUrl. activate, the refresh hook, reloads that link and posts the response
 * under the update-induce key or the JSON-UI key. It only works after the first load. action sends
 * an action's type to a URL event or one of two coupon use cases, then sends the action's GA
 * payload; events, errors and refresh come from the delegated constructor objects.
 */
package com.lornera.wadiz.view.benefit.ui

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.benefit.BenefitStoreRandomCouponUseCase
import app.benefit.BenefitWelcomeCouponUseCase
import app.ui.base.UiEvents
import app.platform.ServerErrorState
import app.platform.UpdateChecker
import home.refresh.FlagPresenter
import com.lornera.wadiz.server_driven_ui.property.ServerAction as Action
import com.google.gson.JsonParseException
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.datasource.benefit.BenefitServerDrivenDataSource
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.server_driven_ui.network.ServerDrivenUiResponse
import com.squareup.moshi.JsonDataException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The coupon use cases are Lazy, so each is only built the first time its action type arrives.
 */
class BenefitServerDrivenUIViewModel(
    private val dataManager: DataManager,
    swipeRefreshInterface: FlagPresenter,
    private val benefitServerDrivenDataSource: BenefitServerDrivenDataSource,
    private val benefitWelcomeCouponUseCase: Lazy<BenefitWelcomeCouponUseCase>,
    private val benefitStoreRandomCouponUseCase: Lazy<BenefitStoreRandomCouponUseCase>,
    liveEventInterface: UiEvents,
    private val updateCheck: UpdateChecker,
    serverError: ServerErrorState,
) : ViewModel(), UiEvents by liveEventInterface, ServerErrorState by serverError, FlagPresenter by swipeRefreshInterface {

    /**
     * Set before the fetch, so a failed load can still be retried by activate; while null,
     * activate does nothing.
     */
    private var lastUrl: String? = null

    /**
     * activate sets this to true; this class sets it back to false only when a fetch fails, via
     * postValue because the fetch runs on IO.
     */
    val refreshing = MutableLiveData(false)

    override fun activate() {
        lastUrl?.let { url ->
            refreshing.value = true

            reset()
            viewModelScope.launch(Dispatchers.IO) {
                // A null result means the fetch failed and already reported its error, so nothing
                // more is posted.
                getServerDrivenUiJson(url)?.let { response ->
                    withContext(Dispatchers.Main) {
                        if (response.checkNeedUpdate()) {
                            trackEvent(EVENT_UPDATE_INDUCE, response)
                        } else {
                            trackEvent(EVENT_SERVER_DRIVEN_UI_JSON, response)
                        }
                    }
                }
            }
        }
    }

    /**
     * Suspends and returns the response's items, or null if any step throws.
     */
    suspend fun getServerDrivenUiJson(url: String): ServerDrivenUiResponse.Object? {
        lastUrl = url

        val result = runCatching {
            // the link's path (an app link's too), '/' made '-'
            val fileName = (Uri.parse(url).path ?: url.substringBefore("?")).replace("/", "-")
            // Drops only the first leading '-', so "-benefit-main" requests "benefit-main.json".
            val fileUrl = "https://cdn3.example/app/${if (fileName.firstOrNull() == '-') fileName.substringAfter('-') else fileName}.json"

            val response = benefitServerDrivenDataSource.getServerDrivenUiJson(fileUrl)
            val element = response.items
            // sendGAEvent catches its own errors, so a malformed GA string never fails the load.
            sendGAEvent(element.gaImpression)

            element
        }
        result.exceptionOrNull()?.let { exception ->
            if (exception is JsonParseException || exception is JsonDataException) {
                updateCheck.checkForUpdate { event -> sendUpdateInduceEvent(event) }
            }

            // Every failure, parse or not, shows the same server error and ends the refresh
            // spinner.
            showError(SERVER_ERROR)
            refreshing.postValue(false)
        }
        return result.getOrNull()
    }

    private fun sendUpdateInduceEvent(event: Boolean) {
        // A false result from the update check posts nothing.
        if (event) setEmptyStringEvent(EVENT_UPDATE_INDUCE)
    }

    /**
     * An unknown type runs no handler but still sends its GA event. If a handler throws, the stack
     * trace is printed and GA is skipped.
     */
    suspend fun action(action: Action) {
        try {
            when (action.type) {
                "OPEN_URL" -> trackUrl(action.url)
                "REQUEST_API_WELCOME_COUPON" -> actionWelcomeCoupon(action.url)
                "REQUEST_API_STORE_RANDOM_COUPON" -> actionDownloadStoreRandomCoupon(action.url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            sendGAEvent(action.gaJson)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Success means a non-empty coupon list, which opens a new fragment with the url under PATH. A
     * null response reaches the else branch with a null message and so shows the server error.
     */
    private suspend fun actionWelcomeCoupon(url: String) {
        val response = benefitWelcomeCouponUseCase.value.actionRequestWelcomeCoupon()
        val coupon = response?.data?.benefit?.coupons
        if (!coupon.isNullOrEmpty()) { // 성공
            trackEvent(EVENT_NEW_FRAGMENT, bundleOf(PATH to url))
        } else {
            when (response?.code) {
                "NOT_EVENT_TARGET" -> {
                    setIntEvent(
                        SHOW_DIALOG, DialogModel(
                            title = "서포터님, 이미 예시몰에서 펀딩(구매)한 적이 있으시네요.",
                            message = "아쉽지만 할인가로 구매할 수 없어요 \uD83D\uDE2D",
                            negativeCallback = { closePopupDialog("popup") },
                            type = 5,
                            negativeButtonText = "닫기",
                        ),
                    )
                    // Stored after the dialog is posted, so the flag records that this user cannot
                    // download the welcome coupon.
                    dataManager.setAvailableDownloadWelcomeCoupon(false)
                }

                else -> {
                    // A missing or empty message falls back to the generic server error instead of
                    // an empty dialog.
                    response?.message?.takeIf { it.isNotEmpty() }?.let { showErrorDialog(it) } ?: showError(SERVER_ERROR)
                }
            }
        }
    }

    /**
     * Success is any discountRate present. The fragment bundle then carries the url, the rate and
     * fade=true, and is posted on Main.
     */
    private suspend fun actionDownloadStoreRandomCoupon(url: String) {
        val response = benefitStoreRandomCouponUseCase.value.actionDownloadCoupon()
        response?.data?.benefit?.coupon?.discountRate?.let { discountRate -> // 성공
            withContext(Dispatchers.Main) {
                val data = bundleOf(PATH to url, DISCOUNT_RATE to discountRate, FADE to true)
                trackEvent(EVENT_NEW_FRAGMENT, data)
            }
        } ?: response?.message?.takeIf { it.isNotEmpty() }?.let { message ->
            showErrorDialog(message)
        } ?: showError(SERVER_ERROR)
    }

    /**
     * Copies a flat JSON object into GaTag.dataMap, reading each value with getString. A null
     * string or "{}" sends nothing, and malformed JSON is printed and ignored.
     */
    private suspend fun sendGAEvent(gaJsonString: String?) {
        try {
            gaJsonString?.let { jsonString ->
                val jsonObject = JSONObject(jsonString)
                if (jsonObject.length() > 0) { // [[ GA Tag ]]
                    val gaTag = GaTag()
                    jsonObject.keys().forEach { key ->
                        gaTag.dataMap[key] = jsonObject.getString(key)
                    }
                    withContext(Dispatchers.Main) {
                        postTrace(traceModel = TraceModel(gaTag))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The popup's close button also leaves this screen (the fragment pops on the event key). */
    private fun closePopupDialog(key: String) = setEmptyStringEvent(key)

    /** GA page event for [url] (sent when the update-induce screen is shown). */
    fun sendGoogleGA4Log(url: String) = postTrace(TraceModel(GaTag().url(url)))

    /**
     * Builds the same type 5 dialog as the NOT_EVENT_TARGET case, but with only a message, and
     * closing it also posts the "popup" key.
     */
    private fun showErrorDialog(errorMessage: String) {
        setIntEvent(SHOW_DIALOG, DialogModel(
            message = errorMessage, negativeCallback = { closePopupDialog("popup") }, type = 5, negativeButtonText = "닫기",
        ))
    }

    /**
     * String keys name the events and bundle entries that observers read. SHOW_DIALOG is the int
     * event key for DialogModel.
     */
    companion object {
        private const val EVENT_NEW_FRAGMENT = "NEW_FRAGMENT"
        private const val EVENT_UPDATE_INDUCE = "EVENT_UPDATE_INDUCE"
        private const val EVENT_SERVER_DRIVEN_UI_JSON = "jsonUi"
        private const val SHOW_DIALOG = 2
        private const val SERVER_ERROR = "502"
        private const val PATH = "benefit_url"
        private const val DISCOUNT_RATE = "discountRate"
        private const val FADE = "fade"
    }
}

/** The server-driven action's fields under the names this view model reads. */
private val Action.type: String get() = key
/**
 * A missing link becomes "", so handlers always receive a non-null url.
 */
private val Action.url: String get() = link.orEmpty()
/**
 * May be null, which sendGAEvent skips.
 */
private val Action.gaJson: String? get() = ga
