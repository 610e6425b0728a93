/*
 * Maps haptic levels 1 to 7 to fixed vibration patterns on the system Vibrator. On API 26 and
 * above it builds VibrationEffect waveforms with per-segment amplitudes. Below that it uses the
 * legacy millisecond and pattern calls. Any other level does nothing, and if the service is
 * missing the call is a no-op. Exceptions from the Vibrator are logged and swallowed.
 */
package vibration

import timber.log.Timber
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

class AndroidVibrator(private val context: Context) :
    VibrationController {

    private fun getVibrator(context: Context): Vibrator? {
        // The nullable cast turns an absent vibrator service into null instead of throwing.
        return context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    }

    companion object {}

    override fun vibrate(level: Int) {
        // Greater than N_MR1 means API 26 or later, where VibrationEffect exists.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            when (level) {
                1 -> vibratePattern(
                    longArrayOf(30),
                    intArrayOf(40)
                )

                2 -> vibratePattern(
                    longArrayOf(30),
                    intArrayOf(120)
                )

                3 -> vibratePattern(
                    longArrayOf(30),
                    intArrayOf(200)
                )

                // Timings and amplitudes pair by index; amplitude 0 is a pause. So level 4 is 30
                // ms at 120, 150 ms off, then 30 ms at 120.
                4 -> vibratePattern(
                    longArrayOf(30, 150, 30),
                    intArrayOf(120, 0, 120)
                )

                5 -> vibratePattern(
                    longArrayOf(30, 150, 30, 150, 30),
                    intArrayOf(120, 0, 120, 0, 120)
                )

                6 -> vibratePattern(
                    longArrayOf(30, 250, 30),
                    intArrayOf(120, 0, 120)
                )

                7 -> vibratePattern(
                    longArrayOf(30),
                    intArrayOf(30)
                )
            }
        } else {
            when (level) {
                1 -> vibrateOneShot(15)
                2 -> vibrateOneShot(30)
                3 -> vibrateOneShot(70)
                // Legacy patterns begin with an off duration. Here that is 0 ms delay, 30 ms on,
                // 150 ms off and 30 ms on, and the empty amplitude array is ignored on this path.
                4 -> vibratePattern(longArrayOf(0, 30, 150, 30), intArrayOf())
                5 -> vibratePattern(longArrayOf(0, 30, 150, 30, 150, 30), intArrayOf())
                6 -> vibratePattern(longArrayOf(0, 30, 250, 30), intArrayOf())
                7 -> vibrateOneShot(40)
            }
        }
    }

    /**
     * Has its own SDK check, so it is valid to call directly on any API level; the new path uses
     * the default amplitude.
     */
    fun vibrateOneShot(milliseconds: Long) {
        val vibrator = getVibrator(context)
        if (vibrator != null) {
            try {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1)
                    vibrator.vibrate(
                        VibrationEffect.createOneShot(
                            milliseconds,
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                else
                    vibrator.vibrate(milliseconds)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun vibratePattern(pattern: LongArray, amplitude: IntArray) {
        val vibrator = getVibrator(context)
        if (vibrator != null) {
            try {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                    // A repeat index of -1 plays the waveform once; timings and amplitudes must
                    // have equal lengths.
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, amplitude, -1))
                } else {
                    vibrator.vibrate(pattern, -1)
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
