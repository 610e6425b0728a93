package designsystem.modifier

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Built with composed so the interaction source is remembered per element. A null shape leaves the
 * receiver unclipped.
 */
fun Modifier.rippleClickable(
    shape: Shape?,
    rippleColor: Color,
    enabled: Boolean,
    onClick: () -> Unit
): Modifier = composed {
    // Clip to the shape, if one is given, before making it clickable
    val clippedModifier =
        shape?.let { then(clip(it)) } ?: this

    // Clipping comes before clickable, so the ripple is drawn only inside the shape.
    clippedModifier
        .clickable(
            indication = rememberRipple(
                color = rippleColor
            ),
            interactionSource = remember { MutableInteractionSource() },
            enabled = enabled,
            onClick = onClick
        )
}
