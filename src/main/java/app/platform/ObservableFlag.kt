/*
 * Wraps one ObservableBoolean that starts false; activate raises it, and reset2 lowers it while
 * always notifying observers.
 */
package app.platform

import androidx.databinding.ObservableBoolean

import home.refresh.FlagPresenter

class ObservableFlag : FlagPresenter {

    private val flag = ObservableBoolean(false)

    override val enabled: ObservableBoolean
        get() = flag

    override fun reset2() {
        flag.set(false)
        // ObservableBoolean.set notifies only on a value change, so this call makes observers
        // refresh even when the flag was already false.
        flag.notifyChange()
    }

    override fun activate() {
        if (!flag.get()) {
            flag.set(true)
        }
    }
}
