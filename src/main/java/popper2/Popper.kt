/*
 * Describes an immutable balloon style made of tail position, colour mode, close button, optional
 * icon and shadow. Each builder method returns a modified copy and never changes the receiver. The
 * copy reruns the constructor, so the derived colours always follow the current withColor flag.
 */
package popper2

import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.theme.ColorPalette
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * 풍선 UI 스타일
 */
data class Popper(
    val tail: Tail = Tail.roundedTail,
    val withColor: Boolean = false,
    val closeBtn: Boolean = false,
    val icon: ImageVector? = null,
    val iconColor: ComposeColor? = null,
    val shadow: Boolean = true
) {

    /**
     * Computed once per instance: withColor gives darkSlate for both background and border,
     * otherwise a white background with a snowGrey border.
     */
    val colors = Color(
        if (withColor) ColorPalette.darkSlate else ColorPalette.white,
        if (withColor) ColorPalette.darkSlate else ColorPalette.snowGrey
    )

    data class Color(
        val backgroundColor: ComposeColor,
        val borderColor: ComposeColor
    )

    /**
     * If closeBtn is already set, the icon is dropped but iconColor is still stored. Calling
     * withCloseButton after withIcon keeps the icon.
     */
    fun withIcon(
        imageVector: ImageVector,
        iconColor: ComposeColor? = null
    ) = copy(
        icon = if (closeBtn) null else imageVector,
        iconColor = iconColor
    )

    fun clearIcon() = copy(icon = null, iconColor = null)

    fun withCloseButton() = copy(closeBtn = true)

    fun withTailTop() = copy(tail = Tail.notchTail)

    fun withTailBottom() = copy(tail = Tail.pointedTail)

    fun withTailLeft() = copy(tail = Tail.pointedTail)

    fun withTailRight() = copy(tail = Tail.curvedTail)

    fun withColor() = copy(withColor = true)

}
