/*
 * Draws a single-line text input whose colors follow a state computed by textFieldState. The
 * caller owns the text: each edit goes out through inputCallback, and the field shows the new
 * value only once the caller passes it back in as text. One remembered interaction source is
 * shared by the field, its decoration box and textFieldState, so focus changes reach the colors. A
 * validation of Error overrides the state's background and border, and Success adds a check icon.
 */
package app.designsystem.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import app.ui.component.ButtonColorState
import app.ui.component.InputSize
import app.ui.component.InputTextFieldIcon
import app.ui.component.MessageTone
import app.bridge.DrawableIds
import app.ui.ext.toDp
import app.ui.theme.appTypography
import app.ui.theme.regular
import app.ui.theme.ColorPalette

/**
 * Text selection colors: turquoise for the selection handles and the lighter turquoise tint behind
 * selected text.
 */
val defaultColors = TextSelectionColors(
    handleColor = ColorPalette.turquoise,
    backgroundColor = ColorPalette.turquoiseTint
)

/**
 * Shows a single line text field based on [BasicTextField] and decorated with
 * [TextFieldDefaults.DecorationBox].
 *
 * The container color and border depend on [textFieldState], or on [validation] when it is [MessageTone.Error].
 * A check icon is shown on success, and [description] is shown below the field when not empty.
 *
 * @param hint placeholder shown inside the field.
 * @param inputSize decides the padding and text style of the input.
 * @param icon optional icon shown at the start or end of the input.
 * @param container optional container drawn behind the input.
 * @param inputCallback acts as onValueChange.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextFieldComponent(
    modifier: Modifier,
    text: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    hint: String = "",
    enabled: Boolean,
    validation: MessageTone,
    description: String? = null,
    inputSize: InputSize,
    icon: InputTextFieldIcon? = null,
    container: @Composable (() -> Unit)? = null,
    inputCallback: (String) -> Unit
) {

    // Remembered so the same source survives recomposition. With a new source on each pass, focus
    // events from BasicTextField would reach an object that textFieldState no longer watches.
    val interactionSource = remember { MutableInteractionSource() }

    // Delegated State, so each recomposition reads the latest ButtonColorState for the background,
    // border, text and caption colors.
    val state by textFieldState(
        enabled,
        text,
        interactionSource
    )

    Column(
        modifier = modifier
    ) {

        // Modifier order matters: the background and border are drawn first, and the padding from
        // inputSize then sits inside the border. An Error validation wins over the state, so a
        // focused field with Error shows blush and coral, not the focused colors.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    if (validation == MessageTone.Error) ColorPalette.blush else state.backgroundColor,
                    RoundedCornerShape(4.dp)
                )
                .border(
                    width = 1.dp,
                    color = if (validation == MessageTone.Error) ColorPalette.coral else state.borderColor,
                    shape = RoundedCornerShape(CornerSize(4.dp))
                )
                .padding(inputSize.contentPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Row lays out the start icon, then the text field, then the success check, then
            // the end icon. An icon appears only on the side that matches its gravity.
            if (icon != null && icon.iconGravity == InputTextFieldIcon.IconGravity.START) {
                Image(
                    imageVector = ImageVector.vectorResource(icon.iconResId),
                    contentDescription = "icon",
                    modifier = Modifier.padding(end = 8.dp).size(16.dp)
                )
            }

            // weight(1f) gives the text field all the width left after the fixed 16dp icons and
            // their 8dp gaps. The field is controlled: its value is always the caller's text.
            BasicTextField(
                value = text,
                onValueChange = { inputCallback(it) },
                modifier = Modifier.weight(1f),
                enabled = enabled,
                textStyle = inputSize.textStyle.copy(color = state.textColor).toDp(),
                keyboardOptions = keyboardOptions,
                singleLine = true,
                interactionSource = interactionSource,
                decorationBox = { innerTextField ->
                    TextFieldDefaults.DecorationBox(
                        value = text,
                        innerTextField = innerTextField,
                        enabled = enabled,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = interactionSource,
                        isError = validation == MessageTone.Error,
                        placeholder = {
                            Text(
                                text = hint,
                                style = inputSize.textStyle.copy(color = ColorPalette.silverGrey).toDp()
                            )
                        },
                        contentPadding = PaddingValues(0.dp),
                        container = container ?: {}
                    )
                }
            )

            // Because this check comes before the end icon, a field with both shows the check to
            // the left of the end icon.
            if (validation == MessageTone.Success) {
                Image(
                    imageVector = ImageVector.vectorResource(DrawableIds.ic_check),
                    contentDescription = "Success",
                    modifier = Modifier.padding(start = 8.dp).size(16.dp),
                    colorFilter = ColorFilter.tint(ColorPalette.turquoise)
                )
            }

            // This is the same start-icon layout mirrored, with the padding on the start side so
            // the gap faces the text.
            if (icon != null && icon.iconGravity == InputTextFieldIcon.IconGravity.END) {
                Image(
                    imageVector = ImageVector.vectorResource(icon.iconResId),
                    contentDescription = "icon",
                    modifier = Modifier.padding(start = 8.dp).size(16.dp)
                )
            }
        }

        // A null or empty description hides both the spacer and the caption, so the Column ends at
        // the input row.
        if (!description.isNullOrEmpty()) {
            Spacer(Modifier.height(4.dp))
            // A caption color from the validation takes priority. When that is null, the caption
            // uses the state's caption color.
            Text(
                text = description,
                color = validation.captionTextColor ?: state.captionTextColor,
                style = appTypography.caption1.regular().toDp()
            )
        }
    }
}

/**
 * @return the [ButtonColorState] of a text field:
 * [ButtonColorState.Disabled] when not enabled, [ButtonColorState.Focused] when [interactionSource] is focused,
 * [ButtonColorState.Complete] when [text] is not empty, otherwise [ButtonColorState.Default].
 */
@Composable
fun textFieldState(
    enabled: Boolean,
    text: String,
    interactionSource: InteractionSource
): State<ButtonColorState> {
    // The focus flag is collected as State, so gaining or losing focus triggers recomposition and
    // a new color state.
    val isHovered by interactionSource.collectIsFocusedAsState()
    // rememberUpdatedState keeps one State object and updates its value to the newest result on
    // every recomposition.
    return rememberUpdatedState(
        if (!enabled) {
            // The checks are ordered: disabled beats focus, and focus beats having text. For
            // example, an enabled, focused field holding "abc" is Focused, and it becomes Complete
            // once focus leaves.
            ButtonColorState.Disabled
        } else if (isHovered) {
            ButtonColorState.Focused
        } else if (text.isNotEmpty()) {
            // Any non-empty text counts, even whitespace such as " ".
            ButtonColorState.Complete
        } else {
            // This branch is reached only when the field is enabled, unfocused and empty.
            ButtonColorState.Default
        }
    )
}
