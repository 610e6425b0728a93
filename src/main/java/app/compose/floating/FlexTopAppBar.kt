/*
 * Draws a top app bar whose visible height shrinks as a Material 3 scroll behavior moves its
 * height offset below zero. Its container color switches once content overlaps it. During
 * measurement the policy writes the negated toolbar height into a shared float state. The
 * composable reads that state and copies it into the scroll state's heightOffsetLimit, so a full
 * collapse hides the whole toolbar. Vertical drags add their delta straight to heightOffset, and
 * when a drag ends settleAppBar flings and then snaps the offset to an end.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.compose.floating

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.roundToInt
import androidx.compose.animation.core.FastOutLinearInEasing

/**
 * Lays out the single toolbar child, shrinking the reported height by the scroll offset and moving
 * the child up by the same amount; heightState is shared with FlexibleTopAppBar.
 */
private class TopBarMeasurePolicy(
    private val state: TopAppBarScrollBehavior?,
    private val heightState: MutableFloatState
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Measure the toolbar (the first child passed to the component)
        val toolbarPlaceable = measurables.first().measure(
            // Drop the minimum width constraint
            constraints.copy(minWidth = 0)
        )

        // Stored negated so it can serve directly as heightOffsetLimit; because the composable
        // reads this state, a changed value recomposes it and reruns its LaunchedEffect.
        setAppBarHeight(heightState, -toolbarPlaceable.height.toFloat())
        val appBarOffset = state?.state?.heightOffset ?: 0f
        // Example: a 200 px toolbar with offset -50 reports 150 px, and any offset below -200
        // gives 0 rather than a negative height.
        val actualHeight = (toolbarPlaceable.height + appBarOffset).roundToInt().coerceAtLeast(0)

        return layout(constraints.maxWidth, actualHeight) {
            // Placing at the negative offset slides the toolbar's top out of view while its bottom
            // stays on the reported edge: with offset -50 it spans -50 to 150.
            toolbarPlaceable.place(0, appBarOffset.toInt())
        }
    }
}

private fun getAppBarHeight(height: MutableFloatState): Float = height.floatValue
private fun setAppBarHeight(height: MutableFloatState, value: Float) { height.floatValue = value }
private fun dragAppBar(state: TopAppBarScrollBehavior, delta: Float) { state.state.heightOffset += delta }

/**
 * Tints only when the background equals colorScheme.surface and elevation is non-zero; any other
 * color, including Color.Unspecified, is returned unchanged.
 */
private fun surfaceColorAtElevation(
    colorScheme: ColorScheme, backgroundColor: Color, elevation: Dp
): Color = when (backgroundColor) {
    colorScheme.surface -> when (elevation) {
        0.dp -> colorScheme.surface
        else -> surfaceTintColor(colorScheme, elevation).compositeOver(colorScheme.surface)
    }
    else -> backgroundColor
}

/**
 * Alpha grows with the log of elevation: at 4 dp, (4.5 × ln 5 + 2) / 100 ≈ 0.092, and at 0 dp it
 * is 0.02.
 */
private fun surfaceTintColor(
    colorScheme: ColorScheme, elevation: Dp
): Color =
    colorScheme.surfaceTint.copy(alpha = (4.5f * ln(elevation.value + 1) + 2f) / 100f)

object FlexibleTopBarDefaults {
    // The default scrolled color is derived from containerColor at 4 dp, so it differs from
    // containerColor only when that color is the theme surface.
    @Composable
    fun topAppBarColors(
        containerColor: Color = Color.Unspecified,
        scrolledContainerColor: Color = surfaceColorAtElevation(
            MaterialTheme.colorScheme,
            containerColor, 4.dp
        )
    ): FlexibleTopBarColors = FlexibleTopBarColors(
        containerColor, scrolledContainerColor
    )
}

class FlexibleTopBarColors internal constructor(
    private val containerColor: Color,
    private val scrolledContainerColor: Color
) {

    /**
     * Returns the container color that should be used for this top app bar depending on [colorTransitionFraction].
     *
     * @param colorTransitionFraction fraction of the transition between [containerColor] and
     * [scrolledContainerColor] that should be used, based on the amount of scrolling that has occurred
     *
     * Example:
     * colorTransitionFraction = 0.0, returns [containerColor]
     * colorTransitionFraction = 1.0, returns [scrolledContainerColor]
     */
    @Composable
    fun containerColor(colorTransitionFraction: Float): Color {
        // FlexibleTopAppBar passes only 0 or 1, where the easing returns its endpoints, so the
        // result is exactly one of the two colors and any fade comes from animateColorAsState.
        return lerp(
            containerColor,
            scrolledContainerColor,
            FastOutLinearInEasing.transform(colorTransitionFraction)
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlexibleTopBarColors) return false

        if (containerColor != other.containerColor) return false
        return scrolledContainerColor == other.scrolledContainerColor
    }

    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        result = 31 * result + scrolledContainerColor.hashCode()
        return result
    }
}

/**
 * Runs after a drag ends: it may continue the gesture with a decay animation, then may snap a
 * partly collapsed bar to the nearer end, and returns the leftover vertical velocity.
 */
private suspend fun settleAppBar(
    state: TopAppBarState,
    velocity: Float, flingAnimationSpec: DecayAnimationSpec<Float>?,
    snapAnimationSpec: AnimationSpec<Float>?
): Velocity {
    // Check if the app bar is completely collapsed/expanded. If so, no need to settle the app bar,
    // and just return Zero Velocity.
    if (state.collapsedFraction < 0.01f || state.collapsedFraction == 1f) {
        return Velocity.Zero
    }
    // Stays equal to the incoming velocity when no fling runs, so that value is returned
    // unchanged.
    var remainingVelocity = velocity
    // If there is an initial velocity, animate to continue the motion to expand or collapse the app bar.
    if (flingAnimationSpec != null && abs(velocity) > 1f) {
        // The decay starts at 0, so each frame's delta is the change in value since the previous
        // frame, applied directly to heightOffset.
        var lastValue = 0f
        AnimationState(
            initialValue = 0f,
            initialVelocity = velocity
        ).animateDecay(flingAnimationSpec) {
            val delta = value - lastValue
            val initialOffset = state.heightOffset
            state.heightOffset += delta
            // Measures how much of the delta the state actually took; if the offset is held at a
            // bound, this falls short of delta.
            val consumed = abs(initialOffset - state.heightOffset)
            lastValue = value
            remainingVelocity = this.velocity
            // stop if anything is unconsumed
            if (abs(delta - consumed) > 0.5f) this.cancelAnimation()
        }

    }
    // Snap if animation specs were provided.
    if (snapAnimationSpec != null) {
        // Only a partly collapsed bar snaps; the strict comparisons skip offsets already at 0 or
        // at the limit.
        if (state.heightOffset < 0 && state.heightOffset > state.heightOffsetLimit) {
            AnimationState(initialValue = state.heightOffset).animateTo(
                targetValue = (
                        if (state.collapsedFraction < 0.5f) {
                            0f
                        } else {
                            state.heightOffsetLimit
                        }),
                animationSpec = snapAnimationSpec,
            ) { state.heightOffset = value }
        }
    }
    // Return the remaining velocity.
    return Velocity(0f, remainingVelocity)
}

@Composable
fun FlexibleTopAppBar(
    modifier: Modifier = Modifier,
    colors: FlexibleTopBarColors = FlexibleTopBarDefaults.topAppBarColors(),
    state: TopAppBarScrollBehavior? = null, // Null shows a static Toolbar
    content: @Composable () -> Unit,
) {
    // Holds the negated toolbar height written by TopBarMeasurePolicy; it is 0 until the first
    // measure pass.
    val heightState = remember { mutableFloatStateOf(0f) }
    val appBarHeight = getAppBarHeight(heightState)
    // Update the scroll state's height offset limit whenever the measured height changes
    LaunchedEffect(appBarHeight) {
        state?.state?.let {
            if (it.heightOffsetLimit != getAppBarHeight(heightState)) {
                it.heightOffsetLimit = getAppBarHeight(heightState)
            }
        }
    }
    val scrollFraction =
        state?.state?.overlappedFraction ?: 0f
    // Any overlap above 0.01 selects the scrolled color, and the spring with stiffness 400
    // animates the switch instead of tracking scroll position.
    val toolbarContentColor by animateColorAsState(
        targetValue = colors.containerColor(
            if (scrollFraction > 0.01f) 1f else 0f
        ),
        animationSpec = spring(
            stiffness = 400f
        ),
        label = "FlexibleTopAppBarAnim"
    )
    // A null or pinned behavior gets no drag handling, so the bar cannot be pulled by hand.
    val scrollConnection =
        if (state != null && !state.isPinned) {
            // Dragging up gives a negative delta that lowers heightOffset and collapses the bar;
            // dragging down raises it and expands the bar.
            Modifier.draggable(
                state =
                    rememberDraggableState { delta ->
                        dragAppBar(state, delta)
                    },
                orientation = Orientation.Vertical,
                onDragStopped = { velocity: Float ->
                    settleAppBar(
                        state.state,
                        velocity,
                        state.flingAnimationSpec,
                        state.snapAnimationSpec
                    )
                },
            )
        } else {
            Modifier
        }
    // The measure policy is rebuilt only when the scroll behavior instance changes, and it always
    // writes into the same heightState.
    Surface(
        modifier = modifier.then(scrollConnection),
        color = toolbarContentColor,
        content = {
            Layout(
                content = content,
                modifier = Modifier,
                measurePolicy =
                    remember(state) { TopBarMeasurePolicy(state, heightState) }
            )
        }
    )
}
