/*
 * Sends the app's tracking calls to several sinks: Firebase Analytics (directly and through
 * firebaseSendEvent), the AnalyticsTracker, Braze custom events, and the DataManager wadi tag
 * methods. A TraceModel passed to tracking has each non-null part sent to its own sink. Its GA4
 * entries are then converted into Firebase-only models and sent the same way. Screen views go to
 * Firebase, to wadiLog and to the tracker. The three-argument variant also stores the absolute URL
 * and title as currentScreenViewData. wadiLog takes one of two paths depending on the model
 * version: the field-based tag call, or JSON payloads sent to a v2 endpoint.
 */
package com.lornera.wadiz.analytics

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import analytics.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import com.lornera.wadiz.analytics.event.wadi.WadiEvent
import com.lornera.wadiz.analytics.event.wadi.WadiTagDetail
import com.lornera.wadiz.analytics.event.wadi.WadiTagDetailForGA4
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.view.main.web.FirebaseSendEvent
import app.deeplink.ServerEnvironment
import app.ext.appendQueryParam
import app.ext.sha1Hex
import timber.log.Timber
import io.reactivex.rxjava3.core.Single
import java.util.Locale

class WadizTracer(
    private val dataManager: DataManager,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val brazeInterface: BrazeInterface,
    private val googleAnalyticsHelper: AnalyticsTracker,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val serverMode: ServerEnvironment.ServerMode,
    private val firebaseSendEvent: FirebaseSendEvent
) : TracerInterface {

    /**
     * Null until the three-argument screenView or setCurrentScreenViewData assigns it. The
     * one-argument-class screenView leaves it unchanged.
     */
    private var currentScreenViewData: ScreenViewData? = null

    /**
     * Every Braze custom event sent through here is followed straight away by flush.
     */
    private fun brazeCustomEvent(eventName: String) {
        Timber.d("[TRACE] BRAZE CUSTOM EVENT $eventName")
        brazeInterface.customEvent(eventName)
        brazeInterface.flush()
    }

    /**
     * Each (name, param) entry of ga4 becomes a TraceModel holding only a FirebaseModel, so
     * trackingTraceModel sends it only to firebaseSendEvent. Returns null when ga4 is null and an
     * empty list when ga4 is empty.
     */
    private fun convertGA4(traceModel: TraceModel): List<TraceModel>? {
        return traceModel.ga4?.map { (name, param) ->
            TraceModel(
                firebaseModel = FirebaseModel(
                    eventName = name,
                    bundle = param,
                )
            )
        }
    }

    /**
     * Appends isWadizApp=AOS before making the URL absolute. For example, "main" becomes
     * serverMode's absolute form of "main?isWadizApp=AOS", which is logged under several keys
     * while the bare screenName fills the others.
     */
    private fun screenViewForGA(screenName: String) {
        val url = "$screenName?isWadizApp=AOS"
        val screenUrl = serverMode.getAbsoluteUrl(url)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenUrl)
            param("dl", screenUrl)
            param("dt", screenName)
            param("an", "WADIZ")
            param("cd", screenName)
            param("dp", screenUrl)
        }
    }

    /**
     * One screen is reported three times: as a Firebase screen_view, as a WadiModel built from the
     * screen name alone, and to the tracker under the class name.
     */
    private fun sendScreenView(screenName: String, clazzName: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, clazzName)
        }
        wadiLog(WadiModel(screenName))
        googleAnalyticsHelper.trackScreenView(clazzName, screenName)
    }

    /**
     * The parts are independent. A model with several non-null parts reaches several sinks, and a
     * model with none is only logged.
     */
    private fun trackingTraceModel(model: TraceModel) {
        Timber.d("[TRACE] tracking $model")
        model.firebaseModel?.let { firebaseSendEvent.logFirebaseModel(it) }
        model.gaTag?.let { googleAnalyticsHelper.track(it) }
        model.wadiModel?.let { wadiLog(it) }
    }

    companion object {
        const val KEY_STORE_MAIN_PV = "store_main_pv"
        const val KEY_WADIZ_MAIN_PV = "wadiz_main_pv"
        const val KEY_WADIZ_MYWADIZ_MAKER_PV = "wadiz_mywadiz_maker_pv_app"
        const val KEY_WADIZ_MYWADIZ_SUPPORTER_PV = "wadiz_mywadiz_supporter_pv_app"
    }

    override fun getCurrentScreenViewData(): ScreenViewData? {
        return currentScreenViewData
    }

    /**
     * The emitted value is the impressionTimeMs field of the remote-config analytics object.
     */
    override fun getImpressionTimeMs(): Single<Long> {
        return remoteConfigRepository.getAnalytics().map { it.impressionTimeMs }
    }

    override fun impressionDepth(tag: GaTagInterface) {
        Timber.d("[TRACE] IMPRESSION DEPTH $tag")
        googleAnalyticsHelper.impressionDepth(tag)
    }

    /**
     * Uses the URL exactly as given. Unlike the three-argument variant, it does not make the URL
     * absolute and does not touch currentScreenViewData.
     */
    override fun screenView(screenUrl: String, clazz: Class<*>) {
        Timber.d("[TRACE] screenView : $screenUrl, ${clazz.simpleName}")
        sendScreenView(screenUrl, clazz.simpleName)
    }

    /**
     * The absolute URL is stored before the events are sent, so getCurrentScreenViewData already
     * describes this screen when the sinks receive it.
     */
    override fun screenView(screenUrl: String, clazzName: String, screenTitle: String) {
        Timber.d("[TRACE] screenView : $screenUrl, $clazzName")
        val newUrl = serverMode.getAbsoluteUrl(screenUrl)
        setCurrentScreenViewData(ScreenViewData(newUrl, screenTitle))
        sendScreenView(newUrl, clazzName)
    }

    fun setCurrentScreenViewData(currentScreenViewData: ScreenViewData?) {
        this.currentScreenViewData = currentScreenViewData
    }

    override fun storeMainPv() {
        Timber.d("[TRACE] STORE MAIN PV")
        brazeCustomEvent(KEY_STORE_MAIN_PV)
    }

    /**
     * The original model is dispatched first. Each of its GA4 entries then follows as a separate
     * Firebase-only model.
     */
    override fun tracking(model: TraceModel) {
        trackingTraceModel(model)
        convertGA4(model)?.forEach {
            Timber.d("[TRACE] GA4 $it")
            trackingTraceModel(it)
        }
    }

    override fun tutorialBegin() {
        Timber.i("[TRACE] TUTORIAL BEGIN")
        tracking(
            TraceModel(
                firebaseModel = FirebaseModel("tutorial_begin")
            )
        )
    }

    /**
     * Acts only while the DataManager flag is true, and clears the flag at the end. Repeated calls
     * therefore send tutorial_complete once until something sets the flag again.
     */
    override fun tutorialComplete() {
        if (!dataManager.isTutorialComplete()) {
            return
        }
        Timber.i("[TRACE] TUTORIAL COMPLETE")
        tracking(
            TraceModel(
                firebaseModel = FirebaseModel("tutorial_complete")
            )
        )
        brazeInterface.customEvent("tutorial_complete")
        brazeInterface.flush()
        dataManager.setTutorialComplete(false)
    }

    /**
     * Each map entry becomes its own Firebase user property. An empty map sets nothing.
     */
    override fun userProperty(properties: Map<String, String>) {
        properties.forEach {
            firebaseAnalytics.setUserProperty(
                it.key, it.value
            )
        }
    }

    /**
     * A null version or any version other than 2 uses addWadiTag with separate fields. Version 2
     * uses addWadiTagV2 with JSON payloads. Both paths send the page URL with isWadizApp=AOS
     * appended and the lowercase SHA-1 hex of the stored email as the user id.
     */
    override fun wadiLog(model: WadiModel) {
        Timber.d("[TRACE] WADI $model")
        val version = model.version
        if (version == null || version != 2) {
            dataManager.addWadiTag(
                pageUrl = model.pageUrl.appendQueryParam("isWadizApp", "AOS"),
                action = model.action,
                tagId = model.tagId,
                targetUrl = model.targetUrl,
                referer = model.referer,
                encryptedUserId = dataManager.loadEmail().sha1Hex().lowercase(Locale.getDefault())
            )
        } else {
            // This sets the id on the shared actions object before serializing, so the plain payload and every GA4
            // copy below carry it.
            model.actions?.let { it.id = dataManager.loadEmail().sha1Hex().lowercase(Locale.getDefault()) }
            // Each pair is (endpoint URL, JSON payload), and each pair produces one addWadiTagV2
            // call.
            val tagRequests = mutableListOf<Pair<String, String>>()
            val addTagUrl = serverMode.termsUrl + "v2/add"
            // model.actions is wrapped in a one-element list, so the payload is always a JSON
            // array. When actions is null, that array holds null.
            val eventPayload = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter(List::class.java)!!
                .toJson(listOf(model.actions))
            val ga4Payloads = mutableListOf<String>()
            (model.actions?.detail as? WadiTagDetail)?.let { detail ->
                // Copy of the event carrying its GA4 action name and the detail converted by mappedFunction
                val toGA4Event = fun(
                    actionName: String?,
                    mappedFunction: (WadiTagDetail) -> WadiTagDetailForGA4?
                ): WadiEvent? {
                    // Renames the action through getGA4Action and replaces the detail with
                    // mappedFunction's result. Returns null when model.actions is null.
                    val actions = model.actions
                    val ga4Action = actions?.getGA4Action(actionName)
                    return model.actions?.copy(
                        action = ga4Action,
                        detail = (actions?.detail as? WadiTagDetail)?.let(mappedFunction)
                    )
                }
                // A GA4 payload is built only for details that have an ec list or a promo id. Any
                // other detail leaves ga4Payloads empty, so the plain payload is sent instead.
                if (detail.`data-ec-list` != null || detail.`data-promo-id` != null) {
                    ga4Payloads.add(
                        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                            .adapter(List::class.java)!!
                            .toJson(
                                listOf(
                                    toGA4Event(
                                        model.actions?.action,
                                        WadiTagDetailForGA4.Companion::createMappedWadiTagDetailForProduct
                                    )
                                )
                            )
                    )
                }
            }

            // The plain payload is sent only when no GA4 payload was built. Otherwise only GA4
            // payloads go, all to addTagUrl.
            if (ga4Payloads.isEmpty()) tagRequests.add(addTagUrl to eventPayload)
            ga4Payloads.forEach { tagRequests.add(addTagUrl to it) }

            tagRequests.forEach { (tagUrl, payload) ->
                Timber.d("[TRACE] WADI ecommerce \n " + "$tagUrl \n $payload")
                dataManager.addWadiTagV2(
                    apiUrl = tagUrl,
                    url = model.pageUrl.appendQueryParam("isWadizApp", "AOS"),
                    referer = model.referer,
                    encryptedUserId = dataManager.loadEmail().sha1Hex().lowercase(Locale.getDefault()),
                    actions = payload
                )
            }
        }
    }

    override fun wadizMainPv() {
        Timber.d("[TRACE] WADIZ MAIN PV")
        brazeCustomEvent(KEY_WADIZ_MAIN_PV)
    }

    override fun wadizMyWadizMakerPv() {
        Timber.d("[TRACE] WADIZ MYWADIZ MAKER PV")
        brazeCustomEvent(KEY_WADIZ_MYWADIZ_MAKER_PV)
    }

    override fun wadizMyWadizSupporterPv() {
        Timber.d("[TRACE] WADIZ MYWADIZ SUPPORTER PV")
        brazeCustomEvent(KEY_WADIZ_MYWADIZ_SUPPORTER_PV)
    }

    /**
     * Unlike the single-model overload, every original model is dispatched before any GA4
     * conversion. Each GA4 log line prints the source traceModel, not the converted model.
     */
    override fun tracking(list: List<TraceModel>) {
        list.forEach {
            trackingTraceModel(it)
        }
        list.forEach { traceModel ->
            convertGA4(traceModel)?.let { ga4Models ->
                ga4Models.forEach {
                    Timber.d("[TRACE] GA4 $traceModel")
                    trackingTraceModel(it)
                }
            }
        }
    }
}
