package app.adid

import jd.Single

/**
 * Source of the advertising ID and the ad-tracking-limited flag.
 */
interface AdidProvider {
    fun getAdid(): String
    fun isAdTrackingLimited(): Boolean
    fun getAdidSingle(): Single<String>
}
