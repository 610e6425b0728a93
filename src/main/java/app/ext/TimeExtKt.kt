/*
 * Helpers on epoch-millisecond Longs, compared against the current clock.
 */
package app.ext

import app.deeplink.DateFormatter
import java.util.concurrent.TimeUnit

/**
 * Returns null when formatting throws.
 */
fun Long.formatDate(): String? = try {
    DateFormatter.formatDate(this, "yyyy.MM.dd a hh:mm")
} catch (e: Exception) {
    e.printStackTrace()
    null
}

fun Long.delayRemaining(leastDelayTimeMillis: Int): Long {
    val currentTimeMillis = System.currentTimeMillis()
    val delayTime = this - currentTimeMillis
    // Example: a target 500 ms ahead with a least delay of 1000 gives 1500, and a target 2000 ms
    // past gives 0.
    val remainingDelayTimeMillis = (leastDelayTimeMillis + delayTime).coerceAtLeast(0L)

    return remainingDelayTimeMillis
}

fun Long.isTimedOut(time: Long, timeUnit: TimeUnit) = System.currentTimeMillis() - this > timeUnit.toMillis(time)
