/*
 * Runs the app's startup sequence. It resumes network status tracking, starts the Facebook SDK,
 * attaches AppObserver to the process lifecycle, then sets up analytics, Rx error handling, Braze,
 * remote config, the deep link server mode, the helpdesk and launcher shortcuts in that order.
 * Shortcut ids are looked up in ShortcutRegistry, and any id it cannot resolve is dropped by
 * mapNotNull rather than failing. stopNetworkStatus cancels the tracking that initialize resumes.
 */
package app.di3

import analytics.AnalyticsConfig
import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics.AppsFlyerInitializer
import app.deeplink.DeepLinkRouter
import app.deeplink.ServerEnvironment
import app.deeplink.WzLogTagFormatter
import app.di2.RxErrorHandler
import app.di2.ShortcutManagerHelper
import app.firebase.FirebaseManager
import app.helpdesk.Helpdesk
import app.platform.NetworkStatus
import app.shortcut.ShortcutRegistry
import com.lornera.wadiz.analytics.BrazeInterface
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import dagger.Lazy

class AppInitializer(
    private val application: Application,
    private val appObserver: AppObserver,
    private val timberDebugTree: Lazy<WzLogTagFormatter>,
    private val appsFlyerHelper: AppsFlyerInitializer,
    private val rxSchedulers: RxErrorHandler,
    private val brazeInterface: BrazeInterface,
    private val firebaseHelper: FirebaseManager,
    private val analyticsHelper: AnalyticsConfig,
    private val gaHelper: AnalyticsTracker,
    private val networkStatus: NetworkStatus,
    private val serverMode: ServerEnvironment.ServerMode,
    private val helpdeskManager: Helpdesk
) {
    fun initialize() {
        // Tracking is resumed with retry here and stopped only through stopNetworkStatus.
        networkStatus.retry()

        // activateApp runs when the Facebook SDK invokes this callback, which need not happen
        // before the steps that follow.
        FacebookSdk.sdkInitialize(application) {
            activateApp()
        }

        /** Observe to Application's lifecycle */
        ProcessLifecycleOwner.get().lifecycle.addObserver(appObserver)

        /** Analytics */
        appsFlyerHelper.initialize()
        rxSchedulers.installErrorHandler()
        brazeInterface.init()
        // Activity callbacks only see activities created after registration, so this must run
        // before any activity starts for Braze to observe it.
        application.registerActivityLifecycleCallbacks(brazeInterface.lifecycleCallback())
        brazeInterface.initInAppMessageManager()
        firebaseHelper.loadRemoteConfig()
        analyticsHelper.init()
        gaHelper.init()
        // The injected mode is written into DeepLinkRouter's shared state, so deep links handled
        // before initialize runs see whatever value was there before.
        DeepLinkRouter.serverMode = serverMode

        /** SDK */
        helpdeskManager.initHelpdesk(application.applicationContext)

        /** Launcher shortcuts */
        ShortcutManagerHelper.getInstance().addShortcuts(
            listOf("alarm_settings", "my_funding_list", "exhibition").mapNotNull(ShortcutRegistry.instance::findShortcut)
        )
    }

    /**
     * Counterpart to the retry call at the start of initialize.
     */
    fun stopNetworkStatus() {
        networkStatus.cancel()
    }

    /**
     * Called only from the Facebook SDK init callback, so activation is logged after the SDK has
     * initialized.
     */
    private fun activateApp() {
        AppEventsLogger.activateApp(application)
    }
}
