package com.lornera.wadiz.view.common.emailauth

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.InputSize
import app.ui.component.MessageTone
import button.Button
import button.ButtonDefaults

/**
 * The design-system input and button under the names the e-mail verification screen passes them:
 * the field's value, whether it can be edited, its message tone and caption, its size, what it
 * reports on each change and what it draws at its end; the button's title, style and click.
 */
@Composable
internal fun TextFieldComponent(
    modifier: Modifier,
    value: String,
    hint: String,
    isEditMode: Boolean,
    inputState: MessageTone,
    caption: String?,
    size: InputSize,
    onValueChange: (String) -> Unit,
    inputAttrs: KeyboardOptions = KeyboardOptions.Default,
    trailingContent: (@Composable () -> Unit)? = null,
) = app.designsystem.button.TextFieldComponent(
    modifier = modifier,
    text = value,
    keyboardOptions = inputAttrs,
    hint = hint,
    enabled = isEditMode,
    validation = inputState,
    description = caption,
    inputSize = size,
    container = trailingContent,
    inputCallback = onValueChange,
)

@Composable
internal fun ButtonComponent(
    modifier: Modifier,
    title: String,
    buttonAttrs: Button,
    isEnabled: Boolean = true,
    onClickListener: () -> Unit,
) = app.designsystem.button.ButtonComponent(
    modifier = modifier,
    text = title,
    style = buttonAttrs,
    enabled = isEnabled,
    onClick = onClickListener,
)

/** The default button style, which the screen then makes solid, large and mint. */
internal fun ButtonDefaults.attrs(): Button = defaultButton
