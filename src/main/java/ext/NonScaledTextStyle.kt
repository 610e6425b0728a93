package ext

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** The style with its sizes undone from the user's font scale, for text that must keep its size (e.g. inside a fixed bar). */
@Composable
fun nonScaledTextStyle(style: TextStyle): TextStyle {
    val fontScale = LocalDensity.current.fontScale
    fun TextUnit.unscaled() = if (type == TextUnitType.Sp) TextUnit(value / fontScale, type) else this
    return style.copy(fontSize = style.fontSize.unscaled(), lineHeight = style.lineHeight.unscaled())
}
