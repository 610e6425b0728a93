package app.binding

import android.os.SystemClock
import android.view.View

/**
 * Passes a click on only when the previous one it passed is at least [intervalMs] old, so a
 * double tap does not open a screen twice.
 */
class DebounceClickListener(
    private val listener: View.OnClickListener,
    private val intervalMs: Long = 500L,
) : View.OnClickListener {
    private var lastClickAt = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickAt == 0L || now - lastClickAt >= intervalMs) {
            lastClickAt = now
            listener.onClick(v)
        }
    }
}
