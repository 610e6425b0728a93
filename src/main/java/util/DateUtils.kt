package util

import app.deeplink.DateFormatter
import java.util.Calendar
import java.util.Date

/**
 * Day checks and elapsed-time text for inbox dates, in the device's time zone.
 */
object DateUtils {
    fun isToday(date: Date): Boolean = isSameDay(date, Calendar.getInstance())

    fun isYesterday(date: Date): Boolean =
        isSameDay(date, Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) })

    /**
     * "n분 전", "n일 전" and the like, as DateFormatter words them.
     */
    fun elapsedText(date: Date): String = DateFormatter.getRelativeTimeText(date)

    private fun isSameDay(date: Date, day: Calendar): Boolean {
        val target = Calendar.getInstance().apply { time = date }
        return target.get(Calendar.YEAR) == day.get(Calendar.YEAR) &&
            target.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)
    }
}
