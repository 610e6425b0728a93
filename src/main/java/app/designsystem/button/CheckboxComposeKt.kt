/*
 * Draws a checkbox, with an optional label below it, that flips its own checked value on click and
 * passes the new value to the caller. CheckboxComponent works out the visual state from press and
 * hover events on a shared interaction source, or from the caller's state otherwise.
 * InternalCheckBox then picks fill and outline colors from that state. A checked box in the Error
 * state is not drawn at all. A disabled box gets no click handler and is faded to 40% opacity.
 */
package app.designsystem.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.bridge.DrawableIds
import app.ui.ext.thenOnTrue
import app.ui.ext.toDp
import app.ui.theme.ColorPalette
import ui.button.ButtonSize
import ui.button.ButtonState

@Composable
fun CheckboxComponent(
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.SM,
    checked: Boolean = false,
    state: ButtonState = ButtonState.Default,
    text: String? = null,
    onChecked: (Boolean) -> Unit,
) {
    // 체크된 에러 상태는 아무것도 그리지 않는다
    if (checked && state == ButtonState.Error) return

    // Remembered per checked argument, so a new checked value from the caller resets it. Between
    // such changes, only clicks change this value.
    val checkedState = remember(checked) { mutableStateOf(checked) }
    // Remembered only once, but it is overwritten on every recomposition, so its starting value
    // never shows.
    val stateHandler = remember { mutableStateOf(state) }

    // 본문 ui操作event 수신기
    val interactionSource = remember { MutableInteractionSource() }
    // 누름 상태侦测
    val isPressed by interactionSource.collectIsPressedAsState()
    // 호버 상태 감지
    val isHovered by interactionSource.collectIsHoveredAsState()

    // Pressed wins over Hover, which wins over the caller's state, so pressing while hovered gives
    // Pressed.
    stateHandler.value = when {
        isPressed -> ButtonState.Pressed
        isHovered -> ButtonState.Hover
        else -> state
    }

    Column(
        modifier = modifier.thenOnTrue(stateHandler.value != ButtonState.Disable) {
            // With no ripple, the only press and hover feedback is the color change driven by
            // stateHandler.
            clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = remember(onChecked, checkedState) {
                    {
                        // Flips first and then reports, so an unchecked box calls onChecked(true).
                        checkedState.value = checkedState.value.not()
                        onChecked(checkedState.value)
                    }
                },
            )
        }.thenOnTrue(state == ButtonState.Disable) { alpha(0.4f) },
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        InternalCheckBox(
            size = size,
            state = stateHandler.value,
            checked = checkedState.value,
        )
        text?.let {
            Text(
                text = it,
                color = ColorPalette.slateGrey,
                style = size.typography.toDp(),
            )
        }
    }
}

/**
 * Draws a rounded square of size.boxSize in the given state's colors, with a centered white check
 * when checked.
 */
@Composable
fun InternalCheckBox(
    size: ButtonSize = ButtonSize.SM,
    state: ButtonState,
    checked: Boolean,
) {
    Box(
        modifier = Modifier
            .size(size.boxSize)
            .clip(RoundedCornerShape(2.dp))
            .background(
                color = if (checked) {
                    // When checked, the selected color is used, falling back to the plain color if
                    // the state defines none.
                    state.colors.selectedBackgroundColor ?: state.colors.backgroundColor
                } else {
                    state.colors.backgroundColor
                },
            )
            .border(
                width = 1.dp,
                color = if (checked) {
                    state.colors.selectedOutlineColor ?: state.colors.outlineColor
                } else {
                    state.colors.outlineColor
                },
            ),
    ) {
        // The check icon is drawn at size.iconSize and tinted white, whatever the state colors
        // are.
        if (checked) {
            Image(
                painter = painterResource(DrawableIds.ic_check),
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(size.iconSize),
                colorFilter = ColorFilter.tint(ColorPalette.pureWhite),
                contentDescription = "체크 이미지",
            )
        }
    }
}
