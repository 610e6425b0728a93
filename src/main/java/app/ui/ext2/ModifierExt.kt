/*
 * Compose modifier helpers for pager scrolling, shimmer placeholders, conditional chaining and
 * throttled clicks. Each helper returns a new Modifier chained onto the receiver. The shimmer and
 * throttle helpers keep their animation or enabled state in remembered values, so that state is
 * tied to the element's composition.
 */
package app.ui.ext2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.semantics.Role
import app.ui.theme.ColorPalette
import kotlinx.coroutines.delay

fun Modifier.pagerNestedScroll(pagerState: PagerState): Modifier {
    // The connection is placed on this element, so it sees scrolls from scrollable children before
    // they consume them. Whatever Offset onPreScroll returns is taken here, and the children get
    // only the rest.
    return this.nestedScroll(
        connection = object : NestedScrollConnection {
            // Consumes rightward horizontal scroll unless the pager is already offset forward
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                when {
                    // Leftward drags, which have negative x, pass through untouched.
                    available.x < 0 -> return Offset.Zero
                    // The drag is also passed through while the pager sits past its current page.
                    // Otherwise the whole x is taken and no y.
                    pagerState.currentPageOffsetFraction > 0 -> return Offset.Zero
                    else -> return Offset(available.x, 0f)
                }
            }
        },
    )
}

/**
 * Because the modifier is composed, each element it is applied to gets its own remembered infinite
 * transition.
 */
fun Modifier.shimmerBackground(shape: Shape): Modifier = composed {
    val transition = rememberInfiniteTransition()
    // Runs 0 to 400 linearly over 2000 ms, then jumps back to 0 and starts again.
    val translateAnim = transition.animateFloat(
        initialValue = 0f,
        targetValue = 400f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )
    // The gradient runs diagonally from (t,t) to (t+125,t+125). At 1000 ms, t is 200, so it spans
    // (200,200) to (325,325). Clamp fills the area outside that band with the end colours.
    this.then(
        background(
            brush = Brush.linearGradient(
                colors = listOf(
                    ColorPalette.snowGrey.copy(alpha = 1f),
                    ColorPalette.snowGrey.copy(alpha = 0.5f)
                ),
                start = Offset(translateAnim.value, translateAnim.value),
                end = Offset(translateAnim.value + 125f, translateAnim.value + 125f),
                tileMode = TileMode.Clamp,
            ),
            shape = shape
        )
    )
}

@Composable
private fun Modifier.thenInternal(
    enabled: Boolean,
    trueModifier: @Composable (Modifier.() -> Modifier)? = null,
    falseModifier: @Composable (Modifier.() -> Modifier)? = null,
): Modifier {
    // The chosen block is run on a fresh Modifier and appended with then, so blocks should not
    // rebuild the receiver chain. A null block for the chosen branch yields null.
    val resultModifier: Modifier? = when(enabled) {
        true -> trueModifier?.let { then(Modifier.trueModifier()) }
        else -> falseModifier?.let { then(Modifier.falseModifier()) }
    }
    // With no block for the branch, the receiver comes back unchanged.
    return resultModifier ?: this
}

@Composable
fun Modifier.thenOnTrue(
    enabled: Boolean,
    block: @Composable (Modifier.() -> Modifier)
): Modifier {
    // The false branch is left null, so when enabled is false the receiver is returned as is.
    return this.thenInternal(enabled = enabled, trueModifier = block)
}

/**
 * The inspector reports this as "clickable". The default interactionSource is remembered at the
 * call site.
 */
@Composable
fun Modifier.throttleClick(
    delayMillis: Long = 300L,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication? = ripple(color = ColorPalette.darkSlate),
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier = composed(
    inspectorInfo = {
        name = "clickable"
        properties["interactionSource"] = interactionSource
        properties["indication"] = indication
        properties["enabled"] = enabled
        properties["onClickLabel"] = onClickLabel
        properties["role"] = role
        properties["onClick"] = onClick
    },
    factory = {
        var isEnable by remember { mutableStateOf(true) }
        // Re-enables clicking once the delay has passed
        LaunchedEffect(isEnable) {
            // The effect is keyed on isEnable, so it restarts on each flip. When clicking is
            // disabled it waits the delay and re-enables it. The relaunch that follows does
            // nothing.
            if(!isEnable) {
                delay(delayMillis)
                isEnable = true
            }
        }

        Modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = isEnable,
            onClickLabel = onClickLabel,
            role = role,
            onClick = {
                if (isEnable) {
                    // Clicking is disabled before onClick runs, so further taps within the delay
                    // are dropped. With the default 300 ms, taps at 0 and 100 ms fire onClick only
                    // once.
                    isEnable = false
                    onClick()
                }
            }
        )
    }
)
