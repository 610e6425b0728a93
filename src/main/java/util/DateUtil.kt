package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Day checks for "once a day" choices such as the main notice popup's "don't show today".
 */
object DateUtil {
    private const val DAY_FORMAT = "yyyyMMdd"

    private fun dayText(millis: Long): String = SimpleDateFormat(DAY_FORMAT, Locale.KOREA).format(Date(millis))

    /** Today as day text (yyyyMMdd), in the device's time zone. */
    fun currentDate(): String = dayText(System.currentTimeMillis())

    /** Whether a saved time (epoch millis; 0 when nothing was saved) lies on a day before today. */
    fun isExpired(savedMillis: Long): Boolean = dayText(savedMillis) < currentDate()
}
