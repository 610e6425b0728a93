package util

/**
 * Time helpers for minimum display times (a loading state that must stay visible a moment).
 */
object TimeUtil {
    /**
     * Milliseconds still to wait so that at least [minimumMillis] have passed since
     * [startTimeMillis]; 0 once that much time has already gone by.
     */
    fun getRemainingDelay(startTimeMillis: Long, minimumMillis: Long): Long =
        (minimumMillis - (System.currentTimeMillis() - startTimeMillis)).coerceAtLeast(0L)
}
