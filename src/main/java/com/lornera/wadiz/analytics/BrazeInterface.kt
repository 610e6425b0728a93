package com.lornera.wadiz.analytics

import android.app.Activity
import android.app.Application
import java.util.Date

/**
 * Wraps Braze setup, user identity, permissions and custom events.
 */
interface BrazeInterface {

    /**
     * Braze Init Functions
     */
    fun init()
    fun initInAppMessageManager()
    fun registerInAppMessage(activity: Activity)
    fun unregisterInAppMessage(activity: Activity)

    fun logLevelVerbose()
    /**
     * The returned callbacks must be registered on the Application to take effect.
     */
    fun lifecycleCallback(): Application.ActivityLifecycleCallbacks

    /**
     * Braze Login Info Functions
     */
    fun login(id: String?)
    fun logout()

    /**
     * Braze User Info Functions
     */

    fun changeName(name: String?)
    fun changeEmail(email: String?)
    fun changePhoneNumber(number: String?)

    /**
     * limitAdTrackingEnabled is passed with the advertising id.
     */
    fun registerAdid(adid: String, limitAdTrackingEnabled: Boolean)
    fun registerAppboyPushMessages(fcmId: String)

    /**
     * Braze User Permission ( Push / Email / SMS )
     */
    fun subscribePush(isSubscribe: Boolean, date: Date?)
    fun subscribeEmail(isSubscribe: Boolean, date: Date?)
    fun subscribeSms(isSubscribe: Boolean, date: Date?)

    /**
     * Braze Custom Atributes or Events Function
     */

    fun customEvent(name: String, data: Map<String, Any>? = null)
    fun customAttribute(name: String, data: Any)
    /**
     * Sets the attribute to the current time rather than a given value.
     */
    fun setCustomUserAttributeToNow(key: String)

    /**
     * Braze Data Flush
     */
    fun flush()

}
