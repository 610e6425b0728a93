/*
 * Sends Google Analytics Measurement Protocol hits for events and screen views over OkHttp. Public
 * calls check the hit map, then start a new thread that builds base parameters: custom dimensions,
 * config values, app and device data, user id and client id. The thread then merges pending values
 * and a whitelist of hit keys, sorts them into a TreeMap and posts a form to the collect endpoint.
 * init() has to run first, because it requests the Firebase app instance id used as client id, and
 * any hit built while that id is null is dropped. A login-state subscription adds or removes
 * custom dimension 3 in a map that hit threads read under a lock.
 */
package analytics

import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.data.DataManager

import app.web2.CookieStore2
import app.platform.DeviceEnvironment
import timber.log.Timber

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

import java.util.LinkedHashMap
import java.util.TreeMap

import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

class GoogleAnalyticsTracker(private val firebaseAnalytics: FirebaseAnalytics,
                             private val systemInfo: DeviceEnvironment,
                             private val config: AnalyticsConfig,
                             private val dataManager: DataManager,
                             private val cookieHelper: CookieStore2,
                             private val httpClient: OkHttpClient,
                             private val userAgent: String) : AnalyticsTracker {

    /**
     * Null until Firebase returns the app instance id, and null again if that request fails. Read
     * by hit threads and by saveClientIdCookie.
     */
    private var clientId: String? = null

    /**
     * Resolved on first use, which happens on a hit thread inside buildBaseParams.
     */
    private val appName by lazy { systemInfo.getAppLabel() }
    private val appVersion by lazy { "9.20.0" }
    private val appId by lazy { systemInfo.getPackageName() }

    /**
     * `screen_resolution`
     */
    private val screenResolution by lazy {
        // Formats the device size as width x height, so 1080 by 2400 gives "1080x2400".
        val size = systemInfo.getScreenSize()
        "${size.width}x${size.height}"

    }

    private val language by lazy { systemInfo.getLanguageTag() }

    fun setCustomDimension(key: Int, value: String?) {
        // Stores the slot number as a string key, so setCustomDimension(3, "42") ends up as
        // "cd3"="42" in every later hit. A null value throws at the !! before anything is stored.
        synchronized(customDimensions) { customDimensions["$key"] = value!! }
    }

    fun removeCustomDimension(number: Int) {
        // Later hits simply omit the removed "cdN" key. Removing an absent slot changes nothing.
        synchronized(customDimensions) { customDimensions.remove("$number") }
    }

    /**
     * Driven by the isLoginOb subscription set up in the init block.
     */
    private fun onLoginStateChanged(isLogined: Boolean) {
        if (isLogined) {
            onLoggedIn()
        } else {
            onLoggedOut()
        }
    }

    fun onLoggedOut() {
        removeCustomDimension(3)
    }

    fun onLoggedIn() {

        // Dimension 3 carries the user id while logged in; buildBaseParams also sends the id
        // separately as "uid".
        Timber.d("[GA] USER ID : ${dataManager.loadUserId()}")
        setCustomDimension(3, dataManager.loadUserId())
    }

    override fun track(gaTag: GaTagInterface) {
        Timber.d("[GA] TRACKING ${gaTag.toMap()}")

        // Goes through sendEvent, so a tag whose map lacks "ec", "ea" or "dt" is only logged and
        // not sent.
        sendEvent(gaTag.toMap())
    }

    override fun saveClientIdCookie() {
        // Writes the cookie only after the client id has arrived; if called earlier, nothing
        // happens.
        clientId?.apply {

            Timber.d("[GA] GA CLIENT ID : $this")

            cookieHelper.setCookie2(".funding.example", "GaClientId=$this;path=/")
        }
    }

    override fun trackScreenView(title: String, url: String) {
        Timber.d("[GA] screenView $url")

        // Both keys are always present here, so sendPageView always starts a thread.
        sendPageView(hashMapOf("dt" to title, "dl" to url))
    }

    override fun impressionDepth(tag: GaTagInterface) {
        Timber.d("[GA] impressionDepth $tag")

        sendEvent(tag.nonInteraction("1").toMap())
    }

    private val disposables = CompositeDisposable()

    override fun init() {
        // The instance id arrives asynchronously, so hits built before the listener fires carry no
        // "cid" and are discarded. Dimension 18 is added to every later hit.
        firebaseAnalytics
                .appInstanceId
                .addOnCompleteListener { onClientIdReceived(it) }

        setCustomDimension(18,"ANDROID_APP")
    }

    private fun onClientIdReceived(task: Task<String?>) {
        // On failure the stored id becomes the empty string and clientId stays null.
        clientId = if (task.isSuccessful) task.result else null
        dataManager.setWadiId(clientId ?: "")

        Timber.d("[GA] CLIENT ID $clientId")
    }

    /**
     * default custom data
     */

    private val customDimensions = HashMap<String, String>()
    private val customMetrics = HashMap<String, String>()
    private val pendingDimensions = HashMap<String, String>()
    private val pendingMetrics = HashMap<String, String>()
    private val pendingParams = HashMap<String, String>()

    init {

        // Placed after the map declarations because property initializers and init blocks run in
        // source order. If isLoginOb emits on subscribe, customDimensions already exists. The
        // subscription is kept in disposables.
        dataManager
                .isLoginOb
                .subscribe({ onLoginStateChanged(it) }, { Timber.e(it) })
                .also {
                    disposables += it
                }

    }

    /**
     * Send Page Hit
     */

    private fun sendPageView(screenData: HashMap<String, String>) {

        // A map missing "dt" or "dl" is dropped without a log, unlike in sendEvent.
        if (screenData["dt"] != null && screenData["dl"] != null) {
            Thread(Runnable { runPageView(screenData) }).start()
        }
    }

    /**
     * Send Event Hit
     */
    private fun sendEvent(eventData: HashMap<String, String>) {

        if (eventData["ec"] != null && eventData["ea"] != null && eventData["dt"] != null) {

            // Each accepted hit gets its own thread because postHit blocks on a synchronous HTTP
            // call.
            Thread(Runnable { runEvent(eventData) }).start()

        } else {

            Timber.e("eventThread required param not injected")
        }
    }

    /**
     *
     * Run threads by type
     *
     */
    private fun runPageView(screen: HashMap<String, String>) {

        // A fresh map is built per hit. "t" is set after the base parameters and before
        // filterAndSend, where a "t" in the screen map would replace it.
        val data = buildBaseParams(LinkedHashMap())

        data["t"] = "pageview"

        filterAndSend(screen, data)
    }

    private fun runEvent(eventData: HashMap<String, String>) {

        val data = buildBaseParams(LinkedHashMap())
        data["t"] = "event"

        filterAndSend(eventData, data)

    }

    /**
     * HTTP POST &  HIT
     */
    private fun postHit(parameters: TreeMap<String, String>) {

        // Parameters arrive as a TreeMap, so fields are form-encoded in key order.
        val body = FormBody.Builder().apply {
            parameters.onEach { add(it.key, it.value) }
        }.build()

        try {

            // The User-Agent comes from the http.agent system property when it is set, otherwise
            // from the injected userAgent.
            val request = Request.Builder()
                    .url("https://www.google-analytics.com/collect")
                    .post(body)
                    .header("User-Agent", System.getProperty("http.agent")?: userAgent)
                    .build()

            // FirebasePerfOkHttpClient.execute runs the call synchronously while recording it for
            // Firebase Performance Monitoring.
            val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))


            // use closes the response. Any code other than 200 is only logged, and the hit is not
            // retried.
            return response.use { if (response.code == 200) {

                Timber.d("[GA] SENT OK $parameters")

            } else {

                Timber.e(
                        "[GA] DID NOT RETURN OK 200")
            } }

        } catch (e: Exception) {

            // Network or request errors are logged and the hit is lost.
            Timber.e(
                    "[GA] ${e.message}")
        }

    }

    /**
     * set data base for all tracking
     */
    private fun buildBaseParams(gaDefaultData: HashMap<String, String>): HashMap<String, String> {

        // An exception stops the filling, but the partly filled map is still returned and the hit
        // goes on.
        try {

            // Uses the same monitor as setCustomDimension and removeCustomDimension, since the
            // login subscription can change the map while a hit thread iterates it.
            synchronized(customDimensions) {
            for (i in customDimensions.keys) {

                val data = customDimensions[i]

                if (data != null) {

                    gaDefaultData["cd$i"] = data
                }
            }
            }

            for (i in customMetrics.keys) {

                val data = customMetrics[i]
                if (data != null) {

                    gaDefaultData["cm$i"] = data
                }
            }

            gaDefaultData["v"] = config.getProtocolVersion()
            gaDefaultData["tid"] = config.getTrackingId()
            gaDefaultData["an"] = appName
            gaDefaultData["aid"] = appId
            gaDefaultData["av"] = appVersion
            gaDefaultData["aip"] = config.getApiVersion() //Anonymize IP
            gaDefaultData["ate"] = config.getLibraryVersion() //Advertising Tracking Enabled
            gaDefaultData["adid"] = config.getAdvertisingId() //Google Advertising IDs
            gaDefaultData["sr"] = screenResolution //Screen Resolution
            gaDefaultData["ds"] = config.getPlatform()  //Data Source
            gaDefaultData["ul"] = language //User Language

            val userId = dataManager.loadUserId()
            // An empty id or "-1" is left out, so "uid" is sent only for a real user id.
            if (userId.isNotEmpty() && userId != "-1") {
                gaDefaultData["uid"] = userId
            }

            // Without a client id no "cid" key is added, and filterAndSend will not post the hit.
            clientId?.let {gaDefaultData["cid"] = it}

        } catch (e: Exception) {

            Timber.e("getData - Exception : ${e.message}")
        }

        return gaDefaultData
    }


    /**
     * filter gaData from GaData
     */
    private fun filterAndSend(gaData: HashMap<String, String>, parameters: HashMap<String, String>) {

        // Fills the hit in this order: base parameters, then one-shot pending values, then
        // whitelisted keys from gaData. Tag values therefore win over defaults with the same key,
        // such as "sr" or "ul". The sorted result is posted only when it holds "cid".
        try {

            //add custom data
            for ((key, value) in pendingDimensions) {
                // A pending entry "7"="x" becomes "cd7"="x".
                parameters["cd" + key] = value
            }
            for ((key, value) in pendingMetrics) {
                parameters["cm" + key] = value
            }
            parameters.putAll(pendingParams)
            //clear custom data
            pendingDimensions.clear()
            // Cleared after copying, so pending values reach only this one hit.
            pendingMetrics.clear()
            pendingParams.clear()

            //copy known hit parameters
            for (key in gaData.keys) {

                // Any key starting with "cd" or "cm", such as "cd5", passes through. Other keys
                // from gaData need an exact or suffix match below and are otherwise dropped.
                if (key.startsWith("cd"))
                    parameters[key] = gaData[key]!!
                if (key.startsWith("cm"))
                    parameters[key] = gaData[key]!!

                if (key == "t") parameters[key] = gaData[key]!! //Hit Type
                if (key == "dl") parameters[key] = gaData[key]!! //Document location URL
                if (key == "dt") parameters[key] = gaData[key]!! //title
                if (key == "ec") parameters[key] = gaData[key]!! //Event Category
                if (key == "ea") parameters[key] = gaData[key]!! //Event Action
                if (key == "el") parameters[key] = gaData[key]!! //Event label
                if (key == "ev") parameters[key] = gaData[key]!! //Event Value
                if (key == "cn") parameters[key] = gaData[key]!!
                if (key == "cs") parameters[key] = gaData[key]!!
                if (key == "cm") parameters[key] = gaData[key]!!
                if (key == "ck") parameters[key] = gaData[key]!!
                if (key == "cc") parameters[key] = gaData[key]!!
                if (key == "ci") parameters[key] = gaData[key]!!
                if (key == "sr") parameters[key] = gaData[key]!!
                if (key == "cu") parameters[key] = gaData[key]!!
                if (key == "ni") parameters[key] = gaData[key]!!
                if (key == "ul") parameters[key] = gaData[key]!!
                if (key == "pa") parameters[key] = gaData[key]!!
                if (key == "ti") parameters[key] = gaData[key]!!
                if (key == "ta") parameters[key] = gaData[key]!!
                if (key == "tr") parameters[key] = gaData[key]!!
                if (key == "ts") parameters[key] = gaData[key]!!
                if (key == "tt") parameters[key] = gaData[key]!!
                if (key == "tcc") parameters[key] = gaData[key]!!
                if (key == "pal") parameters[key] = gaData[key]!!
                if (key == "cos") parameters[key] = gaData[key]!!
                if (key == "col") parameters[key] = gaData[key]!!

                if (key == "uid") parameters[key] = gaData[key]!!

                // Matches by suffix: a key ending in "il" or "pr" passes, while "pr1id" does not.
                if (key.endsWith("il")) parameters[key] = gaData[key]!!
                if (key.endsWith("pr")) parameters[key] = gaData[key]!!


            }

            // sort parameters
            val treeMap = TreeMap(parameters)

            // send
            if (treeMap["cid"] != null) postHit(treeMap)

        } catch (e: Exception) {
            // Any exception while merging or sending is logged and the hit is dropped.
            Timber.e("dataEntryset - Exception : ${e.message}")
        }

    }

    companion object
}
