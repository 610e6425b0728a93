/*
 * Supplies fixed hit settings for the AnalyticsConfig contract and resolves the advertising ID.
 * The cached value from DataManager is preferred, with a fallback to Google Play services. init()
 * turns on automatic activity reports on GoogleAnalytics and exception and activity tracking on
 * the injected Tracker. tagManager is held lazily and is not resolved in this class.
 */
package analytics

import android.app.Application

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.tagmanager.TagManager
import com.lornera.wadiz.data.DataManager
import dagger.Lazy

import timber.log.Timber

class GaAnalyticsConfig(private val app: Application,
                        private val dataManager: DataManager,
                        private val googleAnalytics: GoogleAnalytics,
                        private val tracker: Tracker,
                        private val tagManager: Lazy<TagManager>
) : AnalyticsConfig {
    override fun getPlatform(): String {
        return "web"
    }

    override fun getApiVersion(): String {
        return "1"
    }

    override fun getLibraryVersion(): String {
        return "1"
    }

    /*
        Google Advertising ID (ADID)
     */
    override fun getAdvertisingId(): String {
        // Returns the ADID cached by dataManager when it is non-empty. Only an empty cache
        // triggers the Play services lookup, and a null id from that lookup returns "".
        var adid : String?
        try {
            adid = dataManager.getADID()
            if (adid.isEmpty()) {
                adid = getAdvertisingIdInfo().id ?: return ""

                Timber.i("[ADID] $adid")
            }
        } catch (e : Exception) {
            // Any failure, including one from the lookup, is logged and gives "", so the result is
            // never null.
            Timber.e(e)
           return ""
        }

        return adid?:""

    }

    override fun getTrackingId(): String {
        //google analytic tracking code
        return "UA-XXXXXXXX-X"
    }

    override fun getProtocolVersion(): String {
        return "1"
    }

    companion object


    /*
        Google Advertising ID (ADID)
     */
    fun getAdvertisingIdInfo(): AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(app)

    /**
     * Automatic activity reports and exception and activity tracking start only when this runs.
     */
    override fun init() {
        googleAnalytics.enableAutoActivityReports(app)

        tracker.enableExceptionReporting(true)
        tracker.enableAutoActivityTracking(true)

    }

}
