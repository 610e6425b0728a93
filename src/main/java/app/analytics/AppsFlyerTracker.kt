/*
 * Forwards app tracking events to AppsFlyer and to the tracer. JSON payloads are parsed into typed
 * models with Moshi, turned into maps by reflection, and logged under names whose leading "af_"
 * becomes "wADiz_". Purchase events are checked against the last three order ids of their kind,
 * and DataManager's purchase count decides the extra first-purchase events. Registration data
 * waits in a subject until setLoginState supplies a non-empty user id, so the two can arrive in
 * either order. destroy disposes every subscription made here.
 */
package app.analytics

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import androidx.collection.CircularArray
import io.reactivex.rxjava3.kotlin.plusAssign
import app.deeplink.CrashReporter
import app.ext.toBundle
import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.google.gson.JsonParser
import com.lornera.wadiz.analytics.FirebaseModel
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.appsflyer.AFContentView
import com.lornera.wadiz.model.appsflyer.AFInitCheckOut
import com.lornera.wadiz.model.appsflyer.AFMembershipSignUp
import com.lornera.wadiz.model.appsflyer.AFPurchase
import com.lornera.wadiz.model.appsflyer.AFRegisterComplete
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

class AppsFlyerTracker(
    private val context: Context,
    private val dataManager: DataManager,
    private val appsFlyerLib: AppsFlyerLib,
    private val appsFlyerProperties: AppsFlyerProperties,
    private val tracer: TracerInterface,
) : Tracker {
    /**
     * Both order-id buffers use this capacity, and addOrderIdIfNew reads it to decide when to
     * evict.
     */
    private val purchaseSetCapacity = 3
    /**
     * The subject is serialized because track, setLoginState and the registration subscriber all
     * call onNext, possibly from different threads.
     */
    private val userIdSubject = BehaviorSubject.create<String>().toSerialized()
    private val registrationSubject = BehaviorSubject.create<String>().toSerialized()
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Each purchase kind has its own buffer, so the same order id under "af_purchase" and
     * "af_store_purchase" is checked separately.
     */
    private val purchaseIds by lazy { createPurchaseIdSet() }
    private val storePurchaseIds by lazy { createStoreOrderIdSet() }

    /**
     * The init block runs after the property initializers above, so both subjects exist when the
     * stream subscribes to them.
     */
    init {
        initRegistrationStream()
    }

    private fun createPurchaseIdSet() = CircularArray<String>(purchaseSetCapacity)

    private fun createStoreOrderIdSet() = CircularArray<String>(purchaseSetCapacity)

    /**
     * On login the customer user id is set only if AppsFlyer has none, but the id is always
     * pushed. On logout, and only when AppsFlyer holds an id, both subjects are emptied so that
     * pending registration data cannot pair with the next user.
     */
    override fun setLoginState(isLogin: Boolean) {
        val userIdOnAppsFlyer = appsFlyerProperties.getString("AppUserId")
        if (isLogin) {
            val userId = dataManager.loadUserId()
            if (userIdOnAppsFlyer.isNullOrEmpty()) {
                Timber.d("[APPSFLYER] SET CUID $userId")
                appsFlyerLib.setCustomerUserId(userId)
            }
            // If registration data is already waiting, this emission can trigger the registration
            // event right away.
            userIdSubject.onNext(userId)
        } else if (!userIdOnAppsFlyer.isNullOrEmpty()) {
            appsFlyerLib.setCustomerUserId("")
            userIdSubject.onNext("")
            registrationSubject.onNext("")
            Timber.d("[APPSFLYER] RESET SUBSCRIBE")
        }
    }

    override fun track(
        eventName: String,
        data: String?,
        currentPageUrl: String?,
    ) {
        // Unknown event names and null data do nothing. Any exception is reported to CrashReporter
        // and logged, so it never reaches the caller.
        try {
            when (eventName) {
                "af_purchase" -> data?.let { jsonStr ->
                    moshiToObject<AFPurchase>(jsonStr)?.let {
                        // With ids A, B and C stored, a repeated A is ignored. A new id D evicts
                        // A, and after that A would be sent again.
                        if (addOrderIdIfNew(it.af_order_id, purchaseIds)) {
                            trackFirstPurchase(it, "purchase")
                            sendEvent(eventName, it.toMap())
                            sendFacebookEvent(eventName, it.toMap())
                        } else {
                            Timber.i("[APPSFLYER] IGNORE PURCHASE $it")
                        }
                    }
                }
                "af_store_purchase" -> data?.let { jsonStr ->
                    moshiToObject<AFPurchase>(jsonStr)?.let {
                        if (addOrderIdIfNew(it.af_order_id, storePurchaseIds)) {
                            trackFirstPurchase(it, "store_purchase")
                            sendEvent(eventName, it.toMap())
                            sendFacebookEvent(eventName, it.toMap())
                        } else {
                            Timber.i("[APPSFLYER] IGNORE STORE PURCHASE $it")
                        }
                    }
                }
                "af_complete_registration" -> data?.let { registrationSubject.onNext(it) }
                "af_content_view", "af_store_content_view" -> data?.let { jsonStr ->
                    moshiToObject<AFContentView>(jsonStr)?.let {
                        // sendEvent must run before sendFacebookEvent, because the latter rewrites
                        // af_content and removes af_content_id in this same map.
                        val map = it.toMap()
                        sendEvent(eventName, map)
                        sendFacebookEvent(eventName, map)
                    }
                }
                "af_login",
                "af_opened_from_push_notification",
                -> sendEvent(eventName, null)
                "af_initiated_checkout" -> data?.let { jsonStr ->
                    moshiToObject<AFInitCheckOut>(jsonStr)?.let { sendEvent(eventName, it.toMap()) }
                }
                "af_membership_signup" -> data?.let { jsonStr ->
                    moshiToObject<AFMembershipSignUp>(jsonStr)?.let { sendEvent(eventName, it.toMap()) }
                }
                "af_comingsoon_notification_request" -> data?.let { jsonStr ->
                    try {
                        // If the payload is not a JSON object, this throws. The inner catch only
                        // prints the error, so it is not sent to CrashReporter. Absent fields are
                        // simply left out of the map.
                        val jsonObject = JsonParser.parseString(jsonStr).asJsonObject
                        val afContentId = jsonObject.get("af_content_id")?.asString
                        val afContent = jsonObject.get("af_content")?.asString

                        sendEvent(
                            eventName,
                            mutableMapOf<String, Any?>().apply {
                                afContentId?.let { put("af_content_id", it) }
                                afContent?.let { put("af_content", it) }
                                currentPageUrl?.let {
                                    // The flag is true only for a URL that ends exactly with
                                    // "deeplink=true". For example, "...?deeplink=true&x=1" gives
                                    // false.
                                    put("deeplink", it.endsWith("deeplink=true"))
                                }
                            },
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            CrashReporter.recordException(e)
            Timber.e(e)
        }
    }

    // Sends the registration event once both the user id and the registration data are known.
    private fun initRegistrationStream() {
        // Nothing is emitted until both subjects hold a value. The filter runs before
        // distinctUntilChanged, so the distinct check sees only non-empty pairs. A user id equal
        // to the last one sent is therefore dropped even after the reset. For example, "u1"
        // registers, both subjects reset, then "u1" with new data sends nothing.
        Observable.combineLatest(userIdSubject, registrationSubject) { userId, registration ->
            userId to registration
        }
            .filter { (userId, registration) ->
                !userId.isNullOrEmpty() && !registration.isNullOrEmpty()
            }
            .distinctUntilChanged { (userId, _) ->
                userId
            }
            .map { (_, registration) ->
                registration
            }
            .subscribe({ registration ->
                userIdSubject.onNext("")
                // These onNext calls re-enter combineLatest, but the resulting pairs have empty
                // strings and fail the filter. A later send needs both values to be emitted again.
                registrationSubject.onNext("")
                // Moshi returns null for a JSON null literal, which skips the event. Malformed
                // JSON throws, and the error handler logs it.
                moshiToObject<AFRegisterComplete>(registration)?.let {
                    sendEvent("af_complete_registration", it.toMap())
                }
            }, Timber::e).apply {
                disposables += this
            }
    }

    // Remembers the last few order ids so that the same order is not reported twice.
    private fun addOrderIdIfNew(orderId: String?, purchases: CircularArray<String>): Boolean {
        // A null or empty id counts as not new, so that purchase is never sent.
        if (orderId.isNullOrEmpty()) return false

        // Callers lock on the buffer itself because CircularArray does no synchronization of its
        // own.
        synchronized(purchases) {
            repeat(purchases.size()) {
                if (purchases.get(it) == orderId) {
                    return false
                }
            }
            // The set is kept at no more than purchaseSetCapacity (3) ids. At the cap,
            // purchases.popFirst() runs before the new id is added.
            if (purchases.size() == purchaseSetCapacity) {
                purchases.popFirst()
            }
            purchases.addLast(orderId)
            return true
        }
    }

    private fun trackFirstPurchase(event: AFPurchase, eventName: String) {
        // Once DataManager's flag is cleared, no count request is made.
        if (!dataManager.isFirstPurchase()) {
            return
        }

        // doOnSuccess runs before the subscriber, so the flag is cleared as soon as
        // isNotFirstAllPurchase holds, whatever the later sends do.
        dataManager.getPurchaseCount()
            .doOnSuccess {
                if (it.isNotFirstAllPurchase()) dataManager.setFirstPurchase(false)
            }
            .subscribe({
                val isFirstPurchase = it.isFirstPurchase()

                if (isFirstPurchase) {
                    sendEvent("af_firstever_purchase", event.toMap())
                }

                // The store variant needs both a store purchase and store == 1. Otherwise the
                // funding variant needs a plain purchase and funding == 1.
                if (it.data.store == 1 && eventName == "store_purchase") {
                    sendEvent("af_store_first_purchase", event.toMap())
                } else if (it.data.funding == 1 && eventName == "purchase") {
                    sendEvent("af_first_purchase", event.toMap())
                }
            }, {
                Timber.e(it)
            })
            .apply {
                disposables += this
            }
    }

    // Events are logged with the "af_" prefix replaced by "wADiz_".
    private fun sendEvent(eventName: String, value: MutableMap<String, Any?>?) {
        // The regex is anchored, so "af_login" becomes "wADiz_login" while "my_af_x" stays
        // unchanged.
        val tempEventName = eventName.replace("^af_".toRegex(), "wADiz_")
        appsFlyerLib.logEvent(
            context,
            tempEventName,
            value,
        )
        // The same event also goes to the tracer as a Firebase model. A null map gives a null
        // bundle.
        TraceModel(firebaseModel = FirebaseModel(tempEventName, value?.toBundle())).let {
            tracer.tracking(it)
        }
        Timber.d("[APPSFLYER] SENT EVENT : $eventName")
    }

    private fun sendFacebookEvent(eventName: String, value: MutableMap<String, Any?>?) {
        val tempEventName = eventName.replace("^af_".toRegex(), "wADiz_")
        // For example, af_content_id "123" turns into af_content [{"id":"123","quantity": 1}], and
        // af_content_id is removed. The caller's map is changed in place.
        val contentId = value?.getOrDefault("af_content_id", "")
        value?.put("af_content", "[{\"id\":\"$contentId\",\"quantity\": 1}]")
        value?.remove("af_content_id")
        appsFlyerLib.logEvent(
            context,
            "${tempEventName}_facebook",
            value,
        )
        Timber.i("eventName: ${tempEventName}_facebook value: $value")
    }

    /**
     * After this, registration events and pending first-purchase checks no longer run.
     */
    override fun destroy() {
        disposables.dispose()
    }
}

/**
 * A new Moshi instance with the Kotlin reflection adapter is built on every call.
 */
private inline fun <reified T : Any> moshiToObject(json: String): T? =
    Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(T::class.java)!!.fromJson(json)

// Maps every member property name of T to its value on this instance.
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> T.toMap(): MutableMap<String, Any?> {
    val map = mutableMapOf<String, Any?>()
    // Each property of the static type T is read through kotlin-reflect, so a subclass's extra
    // properties are not included.
    T::class.memberProperties.forEach { property ->
        val name = property.name
        map[name] = (T::class.memberProperties.first { it.name == name } as KProperty1<Any, *>).get(this)
    }
    return map
}
