/*
 * Compose and Int helpers for image ratios chosen by screen width, dp/px conversion through
 * LocalDensity, and capped count labels.
 */
package app.ui.ext

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun calculateImageRatioState(minWidthDp: Int, ratioBelow: Float, ratioAbove: Float): Float {
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp

    // Recomputed only when the screen width changes; for example, minWidthDp 600 on a 411 dp
    // screen yields ratioBelow.
    return remember(screenWidthDp) {
        if (screenWidthDp >= minWidthDp) ratioAbove else ratioBelow
    }
}

@Composable
fun dpToPxCompose(dp: Int): Float = with(LocalDensity.current) { dp.dp.toPx() }

@Composable
fun pxToDpCompose(px: Int): Float = with(LocalDensity.current) { px.toDp().value }

/**
 * With the default cap, null shows "0", 99 shows "99" and 150 shows "99+".
 */
fun Int?.formatCount(maxValue: Int = 99): String = if ((this ?: 0) > maxValue) "$maxValue+" else "${this ?: 0}"
