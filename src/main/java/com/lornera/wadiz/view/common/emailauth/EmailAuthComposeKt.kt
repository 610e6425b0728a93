/*
 * Builds the email verification screen: an email field with an action button, a six-character code
 * field with a countdown, and a resend link. EmailAuthScreen reads the host's uiState and treats
 * it as EmailAuthState, which each child uses to decide what is editable, enabled and labelled.
 * User actions go back to the host only through onEvent: the email button sends the typed address,
 * the code button sends the address paired with the code, and the resend link sends the address.
 * The host also supplies the countdown through a separate StateFlow, which only the code field
 * collects.
 */
package com.lornera.wadiz.view.common.emailauth

import app.ui.theme.regular

import app.ui.theme.bold

import app.ui.theme.appTypography

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import button.ButtonDefaults
import com.lornera.wadiz.R
import app.countdown.TimerState
import app.designsystem.button.ButtonComponent
import app.designsystem.button.TextFieldComponent
import app.ui.ext.toDp
import kotlinx.coroutines.flow.StateFlow
import app.ui.component.InputSize
import app.ui.component.MessageTone
import app.ui.theme.ColorPalette
import app.emailauth.view.EmailAuthEvent
import app.emailauth.view.EmailAuthHost

/**
 * Holds the typed email locally and passes the same collected state to all three sections, so they
 * change together whenever the host emits a new state.
 */
@Composable
@Suppress("FunctionName")
fun EmailAuthScreen(viewModel: EmailAuthHost) {
    val sideEffect by viewModel.uiState.collectAsState()
    // Seeded from emailAddress only when first composed, because remember keeps the value across
    // recompositions; later changes to emailAddress on the host do not reach the field.
    var email by remember { mutableStateOf(viewModel.emailAddress) }

    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
    ) {
        Spacer(modifier = Modifier.height(24.dp))

        // The email button sends the same event whether its label reads request, change email or
        // saved, so the host has to tell these cases apart by its own state.
        EmailInputTextField(
            email = email,
            state = sideEffect as EmailAuthState,
            onValueChange = { email = it },
            onAction = { changeEmail ->
                viewModel.onEvent(EmailAuthEvent.EVENT_ON_CLICK_EMAIL_BUTTON, changeEmail)
            }
        )

        Spacer(modifier = Modifier.height(40.dp))

        // The code is sent with the current local email, so the host receives both values together
        // even if it has not stored the address.
        AuthNumberInputField(
            timer = viewModel.stateFlow,
            state = sideEffect as EmailAuthState,
            onValueChange = { authNumber ->
                viewModel.onEvent(EmailAuthEvent.EVENT_ON_CLICK_AUTH_NUMBER_BUTTON, Pair(email, authNumber))
            },
        )

        Spacer(modifier = Modifier.height(8.dp))

        ResendAuthEmailNumber(sideEffect as EmailAuthState) {
            viewModel.onEvent(EmailAuthEvent.EVENT_ON_CLICK_RESEND_AUTH_NUMBER_BUTTON, email)
        }
    }
}

/**
 * The field can be edited only in InputEmail or IdleState, and its error tone and caption come
 * only from InputEmail; in every other state the field is read-only and has no message.
 */
@Composable
@Suppress("FunctionName")
private fun ColumnScope.EmailInputTextField(
    email: String,
    state: EmailAuthState,
    onValueChange: (String) -> Unit,
    onAction: (String) -> Unit,
) {
    Text(
        text = stringResource(R.string.emailAuthInputLabel),
        color = ColorPalette.darkSlate,
        style = appTypography.body1.bold().toDp()
    )

    Spacer(modifier = Modifier.height(8.dp))

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextFieldComponent(
            modifier = Modifier
                .weight(1f)
                .padding(top = 3.dp),
            value = email,
            hint = stringResource(R.string.emailInputTextFieldHint),
            isEditMode = state is EmailAuthState.InputEmail || state == EmailAuthState.IdleState,
            inputState = if ((state as? EmailAuthState.InputEmail)?.isError == true) MessageTone.Error else MessageTone.None,
            caption = (state as? EmailAuthState.InputEmail)?.caption,
            size = InputSize.LG,
            onValueChange = { onValueChange(it) }
        )

        Spacer(modifier = Modifier.width(8.dp))

        // The label depends on the state: CompletedState shows saved, InputAuth shows change
        // email, and any other state shows the request label.
        ButtonComponent(
            modifier = Modifier,
            title = stringResource(when {
                state == EmailAuthState.CompletedState -> R.string.emailAuthSaved
                state is EmailAuthState.InputAuth -> R.string.emailAuthChangeEmail
                else -> R.string.emailAuthGetAuthButton
            }),
            buttonAttrs = ButtonDefaults.attrs().asSolid().asLarge().asMint(),
            onClickListener = {
                onAction(email)
            }
        )
    }
}

/**
 * Keeps the typed code in local state and passes it up only when the button is pressed, not on
 * each keystroke.
 */
@Composable
@Suppress("FunctionName")
private fun AuthNumberInputField(timer: StateFlow<TimerState>, state: EmailAuthState, onValueChange: (String) -> Unit) {
    val timerState by timer.collectAsState()
    var authNumber by remember { mutableStateOf("") }

    // Clears the code during composition whenever the state is IdleState, so a code typed earlier
    // does not reappear after the flow returns to its start.
    if (state == EmailAuthState.IdleState) {
        authNumber = ""
    }

    Text(
        text = stringResource(R.string.emailAuthNumberInputGuide),
        color = ColorPalette.darkSlate,
        style = appTypography.body1.bold().toDp()
    )

    Spacer(modifier = Modifier.height(8.dp))

    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Editing, error tone, caption and the enabled button all depend on InputAuth alone, so
        // the code field stays inactive until the host enters that state.
        TextFieldComponent(
            modifier = Modifier
                .weight(1f)
                .padding(top = 3.dp),
            value = authNumber,
            inputAttrs = KeyboardOptions(keyboardType = KeyboardType.Number),
            hint = stringResource(R.string.emailAuthNumberInputTextFieldHint),
            isEditMode = state is EmailAuthState.InputAuth,
            inputState = if ((state as? EmailAuthState.InputAuth)?.isError == true) MessageTone.Error else MessageTone.None,
            caption = (state as? EmailAuthState.InputAuth)?.caption,
            size = InputSize.LG,
            // Input longer than six characters is ignored
            onValueChange = { if (it.length <= 6) authNumber = it },
            trailingContent = {
                val time = timerState.remainingSeconds ?: return@TextFieldComponent
                Box(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // Shown only while remainingSeconds is non-null, otherwise the trailing slot
                    // stays empty; for example, 125 seconds formats as 2:05, which is then
                    // inserted into the emailAuthTimer string.
                    Text(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        text = String.format(
                            stringResource(R.string.emailAuthTimer),
                            String.format("%d:%02d", time / 60, time % 60)
                        ),
                        color = ColorPalette.coral,
                        style = appTypography.caption1.bold().toDp()
                    )
                }
            }
        )

        Spacer(modifier = Modifier.width(8.dp))

        ButtonComponent(
            modifier = Modifier,
            title = stringResource(R.string.emailAuthInputAuthNumberButton),
            buttonAttrs = ButtonDefaults.attrs().asSolid().asLarge().asMint(),
            isEnabled = state is EmailAuthState.InputAuth,
            onClickListener = {
                onValueChange(authNumber)
            }
        )
    }
}

/**
 * Acts as a link that is active only in InputAuth; in other states both the text and its underline
 * are drawn at 0.4 opacity and clicks are ignored.
 */
@Composable
@Suppress("FunctionName")
private fun ResendAuthEmailNumber(state: EmailAuthState, onResendClick: () -> Unit) {
    val hasUnderLine = state is EmailAuthState.InputAuth

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            modifier = Modifier.align(Alignment.End)
                .drawWithContent {
                    // The content is drawn first so that the line is painted on top of the text.
                    drawContent()
                    // Underline placed one stroke width below the text
                    val strokeWidth = 1.dp.toPx()
                    // Because y is one stroke below the full height, the line sits just under the
                    // text's measured bounds instead of overlapping the glyphs.
                    val y = size.height + strokeWidth
                    // The line is drawn in a modifier placed before alpha, so the alpha layer does
                    // not reach it; it therefore sets its own opacity to match the text.
                    drawLine(
                        color = ColorPalette.slateGrey,
                        start = Offset(0f, y),
                        end = Offset(size.width, y),
                        strokeWidth = strokeWidth,
                        alpha = if (hasUnderLine) 1f else 0.4f
                    )
                }
                .alpha(if (hasUnderLine) 1f else 0.4f)
                .clickable(enabled = state is EmailAuthState.InputAuth) {
                    onResendClick()
                },
            text = stringResource(R.string.emailAuthResendAuthButton),
            color = ColorPalette.slateGrey,
            style = appTypography.title6.regular().toDp()
        )
    }
}
