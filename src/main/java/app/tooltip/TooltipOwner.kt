package app.tooltip

import androidx.databinding.ObservableBoolean

/**
 * visible reflects whether the owner's tooltip is showing; dismiss is what hides it.
 */
interface TooltipOwner {
    val visible: ObservableBoolean
    fun dismiss()
}
