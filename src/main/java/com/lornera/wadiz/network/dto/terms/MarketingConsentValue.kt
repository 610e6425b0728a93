/*
 * Holds one marketing acceptance flag and its update time. The time is converted once at
 * construction into the same dotted display date that ChannelConsentValue produces.
 */
package com.lornera.wadiz.network.dto.terms

import timber.log.Timber
import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

data class MarketingConsentValue(
    val acceptance: Boolean? = false,
    private val updated: String?
) {
    // Falls back to today's date when the date is missing or cannot be parsed
    val updatedDate = updated?.let {
        // Parse errors of either kind are logged and yield null, so the elvis substitutes today's
        // date, which is formatted with spaces after the dots. acceptance, unlike the
        // ChannelConsentValue flags, is left nullable.
        return@let try {
            SimpleDateFormat("yyyy.MM.dd").format(
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    Locale.ENGLISH
                ).parse(it)!!
            )
        } catch (e: ParseException) {
            Timber.e(e)
            null
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    } ?: DateFormat.format("yyyy. MM. dd", System.currentTimeMillis()).toString()
}
