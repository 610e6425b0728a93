/*
 * Checks whether now falls inside a schedule window given as day strings with optional times.
 * isValidDateTime compares parsed yyyyMMdd HH:mm bounds against the current time, and falls back
 * to the integer day comparison in isValidDate when parsing throws.
 */
package com.lornera.wadiz.network.dto.intro

import android.annotation.SuppressLint
import app.deeplink.DateFormatter
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date

data class ScheduleDate(
    val startDay: String,
    val endDay: String,
    val startTime: String?,
    val endTime: String?
) {
    private fun isValidDate(): Boolean {
        return runCatching {
            // Dots are removed so the date text can be compared as a number with startDay and
            // endDay; any failure gives false.
            val currentDate = DateFormatter.getCurrentDateText().replace(".", "").toInt()
            val start = startDay.toInt()
            val end = endDay.toInt()
            currentDate in start..end
        }.getOrDefault(false)
    }

    @SuppressLint("SimpleDateFormat")
    fun isValidDateTime(): Boolean {
        try {
            val sdf = SimpleDateFormat("yyyyMMdd HH:mm")

            // startTime이 null이면 startDay의 00시 00분
            val start = sdf.parse("$startDay ${startTime ?: "00:00"}")
            // A missing endTime means 23:59, so the whole end day is included.
            val end = sdf.parse("$endDay ${endTime ?: "23:59"}")
            val currentDate = Date()  // 현재 날짜와 시간

            // 시작일과 마감일이 유효할 때만 날짜 및 시간 비교
            return if (start != null && end != null) {
                start <= currentDate && currentDate <= end // 현재 시간이 시작일 이후, 마감일 이전인지 비교
            } else {
                isValidDate()
            }
        } catch (e: Exception) {
            Timber.e(e)
            return isValidDate()
        }
    }
}
