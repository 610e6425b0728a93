package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object UrlBuilder {
    /**
     * True when the date text ("2024-05-01 10:00:00", "2024.05.01", "20240501") falls on today's
     * date; its first eight digits are compared with today's yyyyMMdd. Null or shorter text is false.
     */
    fun isToday(date: String?): Boolean {
        val digits = date?.filter { it.isDigit() } ?: return false
        if (digits.length < 8) return false
        return digits.take(8) == SimpleDateFormat("yyyyMMdd", Locale.KOREA).format(Date())
    }
}
