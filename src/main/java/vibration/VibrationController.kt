/*
 * Abstracts haptic feedback behind one call that takes an intensity level.
 */
package vibration

interface VibrationController {
    companion object

    fun vibrate(level: Int)
}
