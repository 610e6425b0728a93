/*
 * Holds the countdown's seconds left; null means no timer is running.
 */
package app.countdown

data class TimerState(
    val remainingSeconds: Int? = null,
)
