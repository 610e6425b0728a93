package designsystem.modifier

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.ui.theme.ColorPalette

/**
 * Built with composed so the interaction source is remembered per element. A null shape leaves the
 * receiver unclipped. The defaults (no clip, a darkSlate ripple, enabled) are what most callers
 * leave out.
 */
fun Modifier.rippleClickable(
    shape: Shape? = null,
    color: Color = ColorPalette.darkSlate,
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = composed {
    // Clip to the shape, if one is given, before making it clickable
    val clippedModifier =
        shape?.let { then(clip(it)) } ?: this

    // Clipping comes before clickable, so the ripple is drawn only inside the shape.
    clippedModifier
        .clickable(
            indication = ripple(
                color = color
            ),
            interactionSource = remember { MutableInteractionSource() },
            enabled = enabled,
            onClick = onClick
        )
}
