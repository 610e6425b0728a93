/*
 * Holds an observable visibility flag that toggle() flips to its opposite value.
 */
package tooltip

import androidx.databinding.ObservableBoolean

interface TooltipToggle {
    val visible: ObservableBoolean

    fun toggle() {
        visible.set(!visible.get())
    }
}
