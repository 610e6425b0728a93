package util

import app.deeplink.DateFormatter

/**
 * Day checks for "once a day" choices such as the main notice popup's "don't show today".
 */
object DateUtil {
    private const val DAY_FORMAT = "yyyyMMdd"

    /** Today as day text (yyyyMMdd), in the device's time zone. */
    fun currentDate(): String = DateFormatter.formatDate(System.currentTimeMillis(), DAY_FORMAT)

    /** Whether a saved time (epoch millis; 0 when nothing was saved) lies on a day before today. */
    fun isExpired(savedMillis: Long): Boolean =
        DateFormatter.formatDate(savedMillis, DAY_FORMAT) < currentDate()
}
