/*
 * Extension functions that turn numbers into display strings: locale-grouped integers, Korean won
 * abbreviations and clock-style durations. Also small integer helpers for dp-to-px conversion,
 * zero-to-null, remainder and null-aware comparison. The functions are independent except that
 * safeRemainder relies on toNullIfZero.
 */
package app.ext

import android.content.Context
import android.util.DisplayMetrics
import java.math.RoundingMode
import java.text.NumberFormat

fun Int.formatInt(): String = NumberFormat.getInstance().format(this)

fun Long.formatLong(): String = NumberFormat.getInstance().format(this)

fun Long?.formatWonShort(): String {
    return if (this == null || this == 0L){
        "0원"
    }else{
        when {
            // Values below 99,999,999 are shown in 만 units with the remainder truncated, e.g.
            // 12,345,678 / 10000 = 1234 gives "1,234만 원+".
            this < 99999999 -> {
                "${(this/10000).formatLong()}만 원+"
            }
            else -> {
                // For example, 150,000,000 gives 1.5 and "1.5억 원+". Exactly 99,999,999 lands here
                // and "%.1f" rounds it to "1.0".
                val amount = this / 100000000.toDouble()
                "${String.format("%.1f",amount)}억 원+"
            }
        }
    }
}

fun Long?.formatKoreanWon(other: Int = 1000): String {
    val df = NumberFormat.getInstance()
    df.maximumFractionDigits = 1 // 숫자 라운드의 자릿수
    df.isGroupingUsed = true // 그룹핑 사용 여부 1,000
    df.roundingMode = RoundingMode.DOWN

    var result = ""
    if (this == null || this == 0L) return result
    else {
        // The input is multiplied by other, so the default 1000 treats it as thousands of won. For
        // example, 25,000 becomes 25,000,000, and Long division by 10,000,000 gives "2천만원". Any
        // amount below 10,000,000 gives "".
        val amount = (this * other)
        result = when (amount) {
            in 1..9999999 -> {
                ""
            }
            in 10000000..99999999 -> {
                df.format(amount / 10000000) + "천만원"
            }
            in 100000000..999999999 -> {
                // Division by a Double keeps a fraction that DOWN truncates to one digit, so
                // 159,000,000 gives "1.5억원".
                df.format(amount / 100000000.0) + "억원"
            }
            else -> {
                // Long division drops the fraction, so 1,550,000,000 gives "15억원".
                df.format(amount / 100000000) + "억원"
            }
        }
        return result
    }
}

fun Int.formatDuration(): String {
    // For example, 3725 seconds gives "01:02:05", and 125 seconds gives "02:05" because the hours
    // field appears only when it is nonzero.
    val hours = this / 3600
    val minutes = (this % 3600) / 60
    val remainingSeconds = this % 60
    return if (hours > 0) {
        String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
    } else {
        String.format("%02d:%02d", minutes, remainingSeconds)
    }
}


fun Int.isGreater(other: Int): String {
    return when {
        // Returns the text "true" or "false", not a Boolean.
        this >other -> "true"
        else -> "false"
    }
}

fun Int.dpToPx(context: Context): Int {
    val metrics: DisplayMetrics = context.resources.displayMetrics
    // Adding 0.5 rounds non-negative results to the nearest pixel, e.g. 10 at density 2.75 gives
    // 28.
    return (this * metrics.density +0.5f).toInt()
}

fun Int.toNullIfZero(): Int? {
    return if (this == 0) null else this
}

fun Int.safeRemainder( divisor : Int) : Int {
    // A zero divisor is replaced by 1, so 7.safeRemainder(0) returns 0 instead of throwing
    // ArithmeticException.
    return this % (divisor.toNullIfZero()?:1)
}

fun Int?.isGreaterThan(other: Int?): Boolean {
    // Returns false whenever either side is null.
    return this != null && other != null && this > other
}
