/*
 * Gathers date helpers: parsing and formatting with patterns, day arithmetic, Korean weekday
 * names, a relative time-ago text from app string resources, and checks of a time against the end
 * of a day. Each call builds its own Calendar or SimpleDateFormat in the default time zone, so
 * nothing is kept between calls. toEndOfDay is the shared bound behind isAfterToday, both date
 * validators and isExpired.
 */
package app.deeplink

import android.text.format.DateFormat
import com.lornera.wadiz.R
import com.lornera.wadiz.app.WadizApplication
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateFormatter {
    /**
     * Empty text, or text the pattern cannot parse, yields 0, the epoch. A malformed pattern
     * throws IllegalArgumentException, which this catch does not cover.
     */
    fun parseMillis(readDate: String, format: String): Long {
        if (readDate.length > 0) {
            try {
                val sdf: SimpleDateFormat =
                    SimpleDateFormat(format)
                return sdf.parse(readDate)?.time ?: 0
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return 0
    }

    /**
     * Times of 0 or below give an empty string, which pairs with the 0 that parseMillis returns on
     * failure.
     */
    fun formatDate(mills: Long, format: String): String {
        return if (mills > 0) {
            val sdf: SimpleDateFormat =
                SimpleDateFormat(format)
            sdf.format(Date(mills))
        } else
            ""
    }

    fun formatMillis(time: Long, format: String): String {
        return DateFormat.format(format, time).toString()
    }

    fun getCurrentDateText(): String {
        return DateFormat.format("yyyy.MM.dd", System.currentTimeMillis()).toString()
    }

    fun getDayOfMonth(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Clears the clock fields in the default time zone, so 15:42:10.500 on a day becomes
     * 00:00:00.000 of that same day.
     */
    fun startOfDay(date: Date): Date {
        return Calendar.getInstance().run {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            time
        }
    }

    /**
     * Counts whole 24-hour units and truncates toward zero: 36 hours gives 1 and minus 36 hours
     * gives -1, and the result is positive when date1 is later. Pass startOfDay values to count
     * calendar days.
     */
    fun daysBetween(date1: Date, date2: Date): Int {
        return ((date1.time - date2.time) / 86400000).toInt()
    }

    fun getKoreanWeekday(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date

        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> "일"
            Calendar.MONDAY -> "월"
            Calendar.TUESDAY -> "화"
            Calendar.WEDNESDAY -> "수"
            Calendar.THURSDAY -> "목"
            Calendar.FRIDAY -> "금"
            Calendar.SATURDAY -> "토"
            else -> ""
        }
    }

    /**
     * Picks one unit for the gap from date to now. Seconds, minutes or hours need the same
     * day-of-month number; days apply under 30 days; months apply within today's day number plus
     * the lengths of the three previous months; anything older gets the full Korean date.
     */
    fun getRelativeTimeText(date: Date): String {
        val month = Calendar.getInstance().get(Calendar.MONTH) + 1
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        val targetMonth = getMonth(date)
        val targetDay = getDayOfMonth(date)

        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -1)
        // This is the previous month's length, added when the target day number is above today's.
        // On the 3rd, with a 28-day previous month, a date on the 27th reads 28 + 3 - 27 = 4 days
        // ago.
        val maxDay: Int = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        var totalDays = day
        for (i in -3..-1) {
            val cal = Calendar.getInstance()
            cal.add(Calendar.MONTH, i)
            totalDays += cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        }

        val diff = System.currentTimeMillis() - date.time
        val timeDiffInSeconds = diff / 1000
        val minute = TimeUnit.SECONDS.toMinutes(timeDiffInSeconds)
        val hour = TimeUnit.SECONDS.toHours(timeDiffInSeconds)
        val dayDiff = TimeUnit.MILLISECONDS.toDays(diff)


        var result: String = ""
        // Only day-of-month numbers are compared here. At 01:00 on the 5th, a date at 23:00 on the
        // 4th is 2 hours back, yet it falls to the day branch and reads 1 day ago.
        if (timeDiffInSeconds < 60 && day == targetDay) {
            result = WadizApplication.getAppContext().getString(R.string.seconds_ago)
        } else if (minute < 60 && day == targetDay) {
            result =
                minute.toString() + WadizApplication.getAppContext().getString(R.string.minutes_ago)
        } else if (hour < 24 && day == targetDay) {
            result = hour.toString() + WadizApplication.getAppContext().getString(R.string.hours_ago)
        } else if (dayDiff < 30) {
            if (day - targetDay < 0) {
                result = (maxDay + day - targetDay).toString() + WadizApplication.getAppContext()
                    .getString(R.string.days_ago)
            } else {
                result = (day - targetDay).toString() + WadizApplication.getAppContext().getString(R.string.days_ago)
            }
        } else if (dayDiff < totalDays) {
            // A difference of zero or less wraps through the year: in January, a November date
            // reads 12 + 1 - 11 = 2 months ago.
            if (month - targetMonth > 0) {
                result = (month - targetMonth).toString() + WadizApplication.getAppContext()
                    .getString(R.string.month_ago)
            } else {
                result = (12 + month - targetMonth).toString() + WadizApplication.getAppContext()
                    .getString(R.string.month_ago)
            }
        } else {
            result =
                SimpleDateFormat("yyyy년 MM월 dd일", Locale.KOREA).format(
                    Calendar.getInstance().run {
                        timeInMillis = date.time
                        time
                    }
                )
        }
        return result
    }

    fun getMonth(date: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar.get(Calendar.MONTH) + 1
    }

    /**
     * True only from midnight after today onward, since today's 23:59:59.999 is the bound.
     */
    fun isAfterToday(time: Long): Boolean {
        return time > toEndOfDay(System.currentTimeMillis())
    }

    /**
     * As its callers read it (the studio's founding and investment dates, CorpInfoViewModel and
     * InvestmentViewModel): true for a date they turn down, one after today.
     */
    fun isValidDate(time: Long): Boolean = isAfterToday(time)

    /** A date after today, which a past-date field rejects. */
    fun isInvalidDate(time: Long): Boolean = isAfterToday(time)

    /**
     * A time stays unexpired through the end of its own day: one at 09:00 today expires at
     * midnight.
     */
    fun isExpired(time: Long): Boolean {
        return System.currentTimeMillis() > toEndOfDay(time)
    }

    private fun toEndOfDay(time: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        return calendar.timeInMillis
    }

    fun isBeforeDeadline(): Boolean {
        val current = System.currentTimeMillis()
        val deadline = Calendar.getInstance()
        // set leaves the millisecond field at its current value, so the bound's milliseconds vary
        // between calls.
        deadline.set(2020, 7, 4, 23, 59, 59)
        return current <= deadline.timeInMillis
    }
}
