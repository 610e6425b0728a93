/*
 * Wraps the Braze SDK behind BrazeInterface: init configures and enables the SDK,
 * initInAppMessageManager subscribes the injected in-app message manager and installs a listener
 * that lets BrazeCustomInAppMessage intercept messages, and the remaining methods push user
 * fields, attributes and events to Braze. Most profile, event and subscription calls end with
 * flush, which requests an immediate upload. The Braze instance and current user are fetched
 * through Braze.getInstance on every access rather than stored. Because of this, calls made after
 * logout wipes data and re-runs init go through a fresh lookup.
 */
package com.lornera.wadiz.analytics.braze

import timber.log.Timber
import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.BrazeUser
import com.braze.configuration.BrazeConfig
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.outgoing.BrazeProperties
import com.braze.support.BrazeLogger
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageManagerListener
import com.facebook.CustomTabActivity
import com.facebook.FacebookActivity
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.analytics.braze.inapp.BrazeCustomInAppMessage
import com.lornera.wadiz.view.facebook.share.FacebookShareActivity
import com.lornera.wadiz.view.gallery.ImagePickerActivity
import com.lornera.wadiz.view.intro.IntroActivity
import com.lornera.wadiz.view.login.LogInActivity
import com.lornera.wadiz.view.main.home.lab.LabActivity
import com.lornera.wadiz.view.pdf.PdfViewerActivity
import com.lornera.wadiz.view.session.SessionNotFoundActivity
import com.lornera.wadiz.view.startup.management.StartupManageIrReqActivity
import com.lornera.wadiz.view.startup.modify.ModifyStartUpActivity
import com.lornera.wadiz.view.startup.success.StartUpSuccessPackageActivity
import com.lornera.wadiz.view.zoom.PinchZoomImageViewActivity
import com.nhn.android.naverlogin.ui.OAuthLoginInAppBrowserActivity
import java.util.Date

class BrazeComp constructor(
    private val context: Context,
    private val appboyConfig: BrazeConfig,
    private val inappMessageManager: BrazeInAppMessageManager,
    private val brazeCustomInAppMessage: BrazeCustomInAppMessage
) : BrazeInterface {

    /**
     * Prefixes and suffixes are concatenated into attribute and event names, e.g. EMAIL_SUBSCRIBE
     * + CUSTOM gives "email_subscribe_custom" and SMS_SUBSCRIBE + AGREE gives
     * "sms_subscribe_agree".
     */
    companion object {
        const val SMS_SUBSCRIBE = "sms_subscribe_"
        const val EMAIL_SUBSCRIBE = "email_subscribe_"
        const val PUSH_SUBSCRIBE = "push_subscribe_"

        const val DISAGREE = "disagree"
        const val AGREE = "agree"
        const val DISAGREE_DATE = "disagree_date"
        const val AGREE_DATE = "agree_date"
        const val CUSTOM = "custom"
    }

    /**
     * Getter, so Braze.getInstance(context) runs on each use.
     */
    private val braze : Braze   get() = Braze.getInstance(context)
    /**
     * Null when Braze has no current user, in which case every call below that uses ?. does
     * nothing for the user profile.
     */
    private val currentUser : BrazeUser?   get() = Braze.getInstance(context).currentUser

    private fun initCustomInAppMessageManagerListener()
    {
        // Replaces the manager's custom listener, so only the listener set by the latest call is
        // active.
        inappMessageManager.setCustomInAppMessageManagerListener(object: DefaultInAppMessageManagerListener()
        {
            // If chooseInAppMessage returns true, the Braze message is discarded. The callback it
            // receives logs a custom event named by the callback's argument and flushes. Otherwise
            // the default listener decides.
            override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
                val extras = inAppMessage.extras
                Timber.d("inAppMessage " + extras)
                if(brazeCustomInAppMessage.chooseInAppMessage(extras) { customEvent(it); flush() })
                    return InAppMessageOperation.DISCARD

                return super.beforeInAppMessageDisplayed(inAppMessage)
            }
        })
    }

    /**
     * true maps to "agree" and "agree_date", false to "disagree" and "disagree_date".
     */
    private fun isAgree(subscribe : Boolean) : String  = if(subscribe) AGREE else DISAGREE
    private fun isAgreeDate(subscribe : Boolean) : String  = if(subscribe) AGREE_DATE else DISAGREE_DATE


    override fun changeEmail(email: String?) {
        Timber.d("[BRAZE] CHANGE E-MAIL : $email")
        currentUser?.setEmail(email)
        flush()
    }

    override fun changeName(name: String?) {
        Timber.d("[BRAZE] CHANGE NAME : $name")
        currentUser?.setFirstName(name)
        flush()
    }

    override fun changePhoneNumber(number: String?) {
        Timber.d("[BRAZE] CHANGE NUMBER : $number")
        currentUser?.setPhoneNumber(number)
        flush()
    }

    /**
     * Only Long, Int, Double, Float, Boolean and String values are sent. A value of any other type
     * is ignored without logging an error. Unlike the profile setters, no flush follows.
     */
    override fun customAttribute(name: String, data: Any)
    {
        Timber.d("[BRAZE] CUSTOM ATTRIBUTE $name, $data")
        currentUser?.run {
            if(data is Long) setCustomUserAttribute(name, data)
            else if(data is Int) setCustomUserAttribute(name, data)
            else if(data is Double) setCustomUserAttribute(name, data)
            else if(data is Float) setCustomUserAttribute(name, data)
            else if(data is Boolean) setCustomUserAttribute(name, data)
            else if(data is String) setCustomUserAttribute(name, data)
        }
    }

    /**
     * With null data the event is logged without properties. Otherwise each entry is copied by its
     * runtime type, and entries matching none of the branches are left out of the properties. For
     * example, {"count": 3, "tag": listOf(1)} keeps only "count".
     */
    override fun customEvent(name: String, data: Map<String, Any>?) {
        Timber.d("[BRAZE] CUSTOM EVENT $name, $data")
        if(data != null)
        {
            val properties = BrazeProperties()
            for (item in data)
            {
                val value = item.value
                when (value)
                {
                    is Long -> properties.addProperty(item.key, value)
                    is Int -> properties.addProperty(item.key, value)
                    is Double -> properties.addProperty(item.key, value)
                    is Boolean -> properties.addProperty(item.key, value)
                    is Date -> properties.addProperty(item.key, value)
                    is String -> properties.addProperty(item.key, value)
                }
            }
            braze.logCustomEvent(name, properties)
        }
        else
            braze.logCustomEvent(name)

        // Runs on both branches, so every custom event is followed by a flush request.
        flush()
    }

    override fun flush()
    {
        Timber.d("[BRAZE] FLUSH")
        braze.requestImmediateDataFlush()
    }

    /**
     * Configuration is applied before the SDK is enabled. logout calls this again after wiping
     * data.
     */
    override fun init()
    {
        Timber.i("[BRAZE] CONFIGURE")
        Braze.configure(context, appboyConfig)
        Timber.i("[BRAZE] SDK ENABLE")
        Braze.enableSdk(context)
    }

    override fun initInAppMessageManager()
    {
        Timber.d("[BRAZE] INIT IN-APP MESSAGE MANAGER")
        // Subscribes the manager to in-app message events before the custom listener is attached.
        inappMessageManager.ensureSubscribedToInAppMessageEvents(context)
        initCustomInAppMessageManagerListener()
    }

    /**
     * The set is passed as the in-app message registration blocklist, so these activities are not
     * registered with the in-app message manager by the lifecycle callbacks.
     */
    override fun lifecycleCallback(): Application.ActivityLifecycleCallbacks =
        BrazeActivityLifecycleCallbackListener(setOf(
                IntroActivity::class.java,
                LogInActivity::class.java,
                SessionNotFoundActivity::class.java,

                ModifyStartUpActivity::class.java,
                StartupManageIrReqActivity::class.java,
                StartUpSuccessPackageActivity::class.java,
                PinchZoomImageViewActivity::class.java,
                ImagePickerActivity::class.java,
                PdfViewerActivity::class.java,

                FacebookShareActivity::class.java,
                FacebookActivity::class.java,
                CustomTabActivity::class.java,
                OAuthLoginInAppBrowserActivity::class.java,

                LabActivity::class.java
            )
        )

    override fun logLevelVerbose() { BrazeLogger.logLevel = Log.VERBOSE }

    /**
     * Switches Braze to the user with this external id. No flush is requested here.
     */
    override fun login(id: String?) {
        Timber.i("[BRAZE] EXTERNAL ID : '$id'")
        braze.changeUser(id)
    }

    /**
     * wipeData clears local Braze data, and init then reconfigures and re-enables the SDK so later
     * calls keep working.
     */
    override fun logout() {
        Timber.d("[BRAZE] LOGOUT")
        Braze.wipeData(context)
        init()
    }

    override fun registerAdid(adid: String, limitAdTrackingEnabled : Boolean)
    {
        // 광고 아이디 로깅
        braze.setGoogleAdvertisingId(adid, limitAdTrackingEnabled)
    }

    override fun registerAppboyPushMessages(fcmId: String)
    {
        // Hands the FCM token to Braze so it can target this device with push messages.
        braze.registeredPushToken = fcmId
    }

    override fun registerInAppMessage(activity: Activity)
    {
        // Android In-APP Message 받는 Activity Push
        inappMessageManager.registerInAppMessageManager(activity)
    }

    override fun setCustomUserAttributeToNow(key: String) {
        currentUser?.setCustomUserAttributeToNow(key)
    }

    /**
     * For isSubscribe = true this sets "email_subscribe_custom" = true and logs
     * "email_subscribe_agree" with property "agree_date" = date. For false it sets the attribute
     * to false and logs "email_subscribe_disagree" with "disagree_date".
     */
    override fun subscribeEmail(isSubscribe: Boolean, date: Date?)
    {
        Timber.d("[BRAZE] SUBSCRIBE E-MAIL : $isSubscribe, $date")
        currentUser?.setCustomUserAttribute(EMAIL_SUBSCRIBE + CUSTOM, isSubscribe)
        braze.logCustomEvent(EMAIL_SUBSCRIBE + isAgree(isSubscribe), BrazeProperties().addProperty(isAgreeDate(isSubscribe), date))
        flush()
    }

    /**
     * Same pattern as subscribeEmail with the "push_subscribe_" prefix.
     */
    override fun subscribePush(isSubscribe: Boolean, date: Date?)
    {
        Timber.d("[BRAZE] SUBSCRIBE PUSH : $isSubscribe, $date")
        currentUser?.setCustomUserAttribute(PUSH_SUBSCRIBE + CUSTOM, isSubscribe)
        braze.logCustomEvent(PUSH_SUBSCRIBE + isAgree(isSubscribe), BrazeProperties().addProperty(isAgreeDate(isSubscribe), date))
        flush()
    }

    /**
     * Same pattern as subscribeEmail with the "sms_subscribe_" prefix.
     */
    override fun subscribeSms(isSubscribe: Boolean, date: Date?)
    {
        Timber.d("[BRAZE] SUBSCRIBE SMS : $isSubscribe, $date")
        currentUser?.setCustomUserAttribute(SMS_SUBSCRIBE + CUSTOM, isSubscribe)
        braze.logCustomEvent(SMS_SUBSCRIBE + isAgree(isSubscribe), BrazeProperties().addProperty(isAgreeDate(isSubscribe), date))
        flush()
    }

    /**
     * Counterpart of registerInAppMessage for the same activity.
     */
    override fun unregisterInAppMessage(activity: Activity) {
        inappMessageManager.unregisterInAppMessageManager(activity)
    }
}
