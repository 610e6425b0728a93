/*
 * Declares the tracking contract: event and impression hits, screen views, a client-id cookie and
 * startup.
 */
package analytics

import com.lornera.wadiz.analytics.GaTagInterface

interface AnalyticsTracker {

    fun track(gaTag: GaTagInterface)

    fun saveClientIdCookie()

    fun trackScreenView(title: String, url: String)

    fun impressionDepth(tag: GaTagInterface)

    fun init()

}
