/*
 * Renders an inbox date header from the createdDate string. The date property parses it and shows
 * a today or yesterday label, or else falls back to the base label. elapsedDate gives elapsed text
 * only for days other than today. Both parse on their own and treat a failed parse as no date.
 */
package com.lornera.wadiz.network.dto.inbox

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import timber.log.Timber

import util.DateUtils

data class InboxDateTitle(
    override val createdDate: String,
    override val viewType: Int = 31
) : BaseInboxMessageType(createdDate) {

    fun elapsedDate(): String {
        // An unparsable date is logged and treated as missing
        val date: Date? = try {
            // The pattern has no zone, so the text is read in the device's default time zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            sdf.parse(createdDate)
        } catch (e: Exception) {
            try {
                Timber.e(e)
            } catch (e1: Exception) {
                Timber.e(e1)
            }
            null
        }
        // Today and unparsable dates give an empty string, so the header then shows only the date
        // label.
        return if (date != null && DateUtils.isToday(date).not()) DateUtils.elapsedText(date) else ""
    }
    override val date: String get() {
        // An unparsable date is logged and treated as missing
        val date: Date? = try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            sdf.parse(createdDate)
        } catch (e: Exception) {
            try {
                Timber.e(e)
            } catch (e1: Exception) {
                Timber.e(e1)
            }
            null
        }
        // Today is checked before yesterday, and any other or unparsable date uses super.date.
        return if (date != null && DateUtils.isToday(date))
            "오늘"
        else if (date != null && DateUtils.isYesterday(date))
            "어제"
        else
            super.date
    }
}
