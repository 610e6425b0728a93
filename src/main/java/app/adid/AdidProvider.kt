/*
 * Contract for getting an advertising id, directly or as a Single.
 */
package app.adid

import io.reactivex.rxjava3.core.Single


interface AdidProvider {
    fun getAdid(): String
    fun isAdTrackingLimited(): Boolean
    fun getAdidSingle(): Single<String>
}
