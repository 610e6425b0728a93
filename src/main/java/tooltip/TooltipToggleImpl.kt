/*
 * Supplies the toggle's visibility flag, starting hidden, so the first toggle() makes it visible.
 */
package tooltip

import androidx.databinding.ObservableBoolean

open class TooltipToggleImpl(
    private val tooltipTextBoxInterface: ErrorMessageProvider,
    tooltipTextLinkInterface: TooltipTextLinkInterface? = null
) : TooltipToggle {
    override val visible = ObservableBoolean(false)
}
