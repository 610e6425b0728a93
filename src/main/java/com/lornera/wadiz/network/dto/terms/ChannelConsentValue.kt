/*
 * Turns a server record of push, email and phone marketing flags for several services into a
 * ConsentValue for one service, with a dotted display date. Nullable flags read as false, and a
 * missing or unreadable date becomes today's date.
 */
package com.lornera.wadiz.network.dto.terms

import timber.log.Timber
import android.text.format.DateFormat
import com.lornera.wadiz.model.settings.eventalarm.ServiceCode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

data class ChannelConsentValue(
    val fundingAppMarketingConsentValue: Boolean? = false,
    val fundingEmailMarketingConsentValue: Boolean? = false,
    val fundingPhoneMarketingConsentValue: Boolean? = false,
    val investAppMarketingConsentValue: Boolean? = false,
    val investEmailMarketingConsentValue: Boolean? = false,
    val investPhoneMarketingConsentValue: Boolean? = false,
    val startupAppMarketingConsentValue: Boolean? = false,
    val startupEmailMarketingConsentValue: Boolean? = false,
    val startupPhoneMarketingConsentValue: Boolean? = false,
    val updatedDate: String? = null
) {
    /**
     * Builds a new ConsentValue on each call and recomputes the date string each time.
     */
    fun getConsentValue(serviceCode: ServiceCode): ConsentValue {
        // Falls back to today's date when the date is missing or cannot be parsed
        val updatedDateStr = updatedDate?.let {
            return@let try {
                // Reads only the leading year-month-dayThour:minute:second part and reformats it
                // as year.month.day. Both formats use the default time zone, so the day does not
                // shift.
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

        // As an expression, this when must cover every ServiceCode. The invest flags are never
        // read here.
        return when (serviceCode) {
            ServiceCode.FUNDING -> {
                ConsentValue(
                    isPush = fundingAppMarketingConsentValue ?: false,
                    isEmail = fundingEmailMarketingConsentValue ?: false,
                    isSms = fundingPhoneMarketingConsentValue ?: false,
                    updatedDate = updatedDateStr
                )
            }

            ServiceCode.STARTUP -> {
                ConsentValue(
                    isPush = startupAppMarketingConsentValue ?: false,
                    isEmail = startupEmailMarketingConsentValue ?: false,
                    isSms = startupPhoneMarketingConsentValue ?: false,
                    updatedDate = updatedDateStr
                )
            }
        }
    }
}
