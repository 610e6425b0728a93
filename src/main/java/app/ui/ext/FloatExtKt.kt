/*
 * Turns a dp number into an sp TextUnit through the current density, so text of that size keeps
 * the dp size whatever the user's font scale.
 */
package app.ui.ext

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

@Composable
fun dp(value: Float): TextUnit {
    return with(LocalDensity.current) { Dp(value).toSp() }
}
