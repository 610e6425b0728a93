/*
 * Returns a copy whose font size goes through dp(), fixing text at that dp size.
 */
package app.ui.ext

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

@Composable
fun TextStyle.toDp(): TextStyle {
    return with(this) {
        copy(
            fontSize = dp(fontSize.value)
        )
    }
}
