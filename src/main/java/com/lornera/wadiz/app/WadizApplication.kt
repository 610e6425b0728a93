/*
 * Starts the Hilt-injected application, runs the injected initializer once the app is created, and
 * exposes a static application context. It also tracks which activity is currently resumed. The
 * constructor stores the context before onCreate runs. Injected fields become usable only after
 * super.onCreate(), which is why initialization happens after that call. The class also supplies
 * the WorkManager configuration on demand.
 */
package com.lornera.wadiz.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.work.Configuration
import app.di3.AppInitializer
import app.di3.BaseApplication
import com.lornera.wadiz.data.DataManager
import dagger.hilt.android.HiltAndroidApp
import helper.ModuleHelper
import javax.inject.Inject

@HiltAndroidApp
class WadizApplication : BaseApplication(), Configuration.Provider  {
    /**
     * This assignment runs at construction, so getAppContext works from then on. Any call made
     * before the application object exists fails on the `!!`.
     */
    init {
        appContext = this
    }

    @Inject lateinit var wadizInitializer: AppInitializer


    companion object {

        private var appContext: Context? = null

        @JvmStatic
        fun getAppContext(): Context = appContext!!

    }

    override fun onCreate() {
        // Hilt injects the @Inject fields during super.onCreate(). Touching wadizInitializer
        // before this call would throw, because a lateinit property cannot be read before it is
        // set.
        super.onCreate()

        wadizInitializer.initialize()

        registerActivityCallbacks()
    }

    override fun onTerminate() {
        wadizInitializer.stopNetworkStatus()
        super.onTerminate()
    }


    /**
     * This holds the activity that most recently resumed. It becomes null again once that activity
     * pauses or is destroyed.
     */
    private var currentActivity: Activity? = null

    fun getCurrentActivity(): Activity? {
        return currentActivity
    }

    private fun registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {
                // The value is cleared only if it is still this same activity. A pause or destroy
                // arriving from some other activity therefore cannot wipe the one that is
                // currently resumed.
                if (currentActivity == activity) {
                    currentActivity = null
                }
            }

            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                if (currentActivity == activity) {
                    currentActivity = null
                }
            }
        })
    }

    /**
     * The getter builds a new Configuration on every read, with logging at DEBUG level.
     */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder()
            .setMinimumLoggingLevel(Log.DEBUG)
            .build()

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var moduleHelper: ModuleHelper

}
