package app.ext

import java.util.concurrent.TimeUnit

/**
 * Whether this time (epoch millis) lies more than [duration] [unit]s before now.
 */
fun Long.isOlderThan(duration: Long, unit: TimeUnit): Boolean =
    System.currentTimeMillis() - this > unit.toMillis(duration)
