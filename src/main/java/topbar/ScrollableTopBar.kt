package topbar

import androidx.compose.foundation.background
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.Layout
import kotlin.math.roundToInt

/**
 * Background colours of a ScrollableTopBar: one at rest, one once content scrolls under it.
 */
@Immutable
data class ScrollableTopBarColors(
    val containerColor: Color,
    val scrolledContainerColor: Color,
)

object ScrollableTopBarDefaults {
    fun colors(containerColor: Color, scrolledContainerColor: Color) =
        ScrollableTopBarColors(containerColor, scrolledContainerColor)
}

/**
 * A bar holding any content that collapses and reappears with [scrollBehavior], like a Material
 * top app bar: its height shrinks by the behaviour's height offset, whose limit is the content
 * height.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScrollableTopBar(
    colors: ScrollableTopBarColors,
    scrollBehavior: TopAppBarScrollBehavior,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val state = scrollBehavior.state
    val fraction = if (state.overlappedFraction > 0.01f) 1f else 0f
    Layout(
        content = content,
        modifier = modifier
            .background(lerp(colors.containerColor, colors.scrolledContainerColor, fraction))
            .clipToBounds(),
    ) { measurables, constraints ->
        val placeables = measurables.map { it.measure(constraints.copy(minHeight = 0)) }
        val contentHeight = placeables.maxOfOrNull { it.height } ?: 0
        state.heightOffsetLimit = -contentHeight.toFloat()
        val height = (contentHeight + state.heightOffset).roundToInt().coerceIn(0, contentHeight)
        val width = placeables.maxOfOrNull { it.width } ?: constraints.minWidth
        layout(width, height) {
            placeables.forEach { it.place(0, height - contentHeight) }
        }
    }
}
