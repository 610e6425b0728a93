/*
 * Builds the click modifier for one sort-order row. It clips to the shape when one is given and
 * draws a ripple in the given color. When enabled, a click wraps the bound order in a
 * FilterOrderSelectAction, which passes the order to onSelect.
 */
package rewards.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.lornera.wadiz.model.rewards.FilterOrderInterface

class RippleClickableModifier(
    private val shape: Shape?,
    private val color: Color,
    private val enabled: Boolean,
    private val onSelect: (FilterOrderInterface) -> Unit,
    private val filterOrder: FilterOrderInterface
) {
    /**
     * Composable because remember and ripple need a composition; callers reach it through
     * Modifier.composed.
     */
    @Composable
    fun Modifier.rippleClickable() = run {
        // Clip to the shape only when one is given
        val clipped = shape?.let { clip(it) } ?: this
        val indication = ripple(color = color)

        // Remembered so the same interaction source, and with it the ripple's press state,
        // survives recompositions.
        val disPressureInteractionSource = remember { MutableInteractionSource() }
        // Clickable is chained after the clip, so the ripple is drawn inside the shape.
        clipped.clickable(
            interactionSource = disPressureInteractionSource,
            indication = indication,
            enabled = enabled,
            onClick = {
                FilterOrderSelectAction(
                    onSelect,
                    filterOrder
                ).select()
            }
        )
    }
}
