/*
 * Holds a nullable list of banners and exposes filterBanners, which keeps only those whose
 * exposure window contains the current time. Banners with no ExposureDate always pass. Both dates
 * are parsed as UTC timestamps, so the check compares epoch milliseconds with
 * System.currentTimeMillis().
 */
package com.lornera.wadiz.network.dto

import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class ResponseFundingMakerDialogExhibition(
    private val banners: List<Banners>?,
) {
    data class Banners(
        val id: Long?,
        val thumbnail: String?,
        val title: String?,
        val link: String?,
        val exposureDate: ExposureDate?,
        )
    data class ExposureDate(
        val startDate: String?,
        val endDate: String?,
        ) {

        // Missing dates count as always exposed; unparsable dates fall back to 0.
        fun isCurrentTimeInRange(): Boolean {
            return try {
                if (startDate.isNullOrEmpty()) return true
                if (endDate.isNullOrEmpty()) return true

                val currentTimeMillis = System.currentTimeMillis()

                val startDate = try {
                    // The Z is matched as literal text, so the time zone is set to UTC explicitly.
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(startDate)
                } catch (ex: java.lang.Exception) {
                    Timber.e(ex)
                    null
                }?.time ?: 0L

                val endDate = try {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(endDate)
                } catch (ex: java.lang.Exception) {
                    Timber.e(ex)
                    null
                }?.time ?: 0L

                // Both ends are inclusive: a banner is kept when start <= now <= end. For example,
                // an unparsable endDate becomes 0, so now > 0 holds and the banner is dropped.
                !(startDate > currentTimeMillis || currentTimeMillis > endDate)
            } catch (e: Exception) {
                e.printStackTrace()
                true
            }
        }
    }

    /**
     * Evaluated once when the object is constructed, so later time changes are not reflected; null
     * banners give null.
     */
    val filterBanners = banners?.filter {
        if (it.exposureDate != null) {
            it.exposureDate.isCurrentTimeInRange()
        } else {
            true
        }
    }
}
