/*
 * Builds a consent dialog in Compose: the route hands the model and a view-model event handler to
 * a screen, which stacks a header, a collapsible details section and two buttons in one padded
 * column. Data flows down only: the model supplies the maker name, the consent item list and the
 * project id. The only signals going back up are the agree event passed to uiEvent and the cancel
 * callback. The expanded state is local to ConsentDialogContents and only ever moves from
 * collapsed to expanded.
 */
package consent.dialog

import app.ui.theme.appTypography

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.button.ButtonComponent
import app.ui.ext.toDp
import app.ui.ext2.thenOnTrue
import app.ui.theme.ColorPalette
import app.ui.theme.bold
import app.ui.theme.medium
import app.ui.theme.regular
import button.ButtonDefaults
import com.lornera.wadiz.R
import app.bridge.BridgeActions
import designsystem.modifier.rippleClickable
import com.lornera.wadiz.model.consent.ConsentDialogModel
import com.lornera.wadiz.view.dialog.consent.ConsentDialogViewModel

@Composable
fun ConsentDialogRoute(
    model: ConsentDialogModel,
    viewModel: ConsentDialogViewModel,
    onDismiss: () -> Unit
) {
    // Passing viewModel::onComposeEvent as a method reference means the screen depends only on the
    // (BridgeActions, Any?) function type, not on the view model class.
    ConsentDialogScreen(
        model = model,
        onDismiss = onDismiss,
        uiEvent = viewModel::onComposeEvent
    )
}

@Composable
fun ConsentDialogScreen(
    model: ConsentDialogModel,
    onDismiss: () -> Unit,
    uiEvent: (BridgeActions, Any?) -> Unit
) {
    // Padding of 24dp on every side. Children are placed top-start in call order: header, then
    // contents, then buttons.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ConsentDialogHeader()
        ConsentDialogContents(model)
        // The model and both callbacks pass straight through, and the bottom section is the only
        // child that reports anything upward.
        ConsentDialogBottom(model = model, onDismiss = onDismiss, uiEvent = uiEvent)
    }
}

@Composable
fun ConsentDialogHeader() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "알림 신청",
            color = ColorPalette.darkSlate,
            style = appTypography.caption1.regular().toDp()
        )
        Row(
            modifier = Modifier
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // There is no size modifier, so the logo is drawn at the drawable's intrinsic size.
            Image(
                painter = painterResource(R.drawable.kyc_logo),
                contentDescription = "아이콘"
            )
            Text(
                text = "메이커가 직접 연락 드릴게요",
                modifier = Modifier
                    .padding(start = 8.dp)
            )
        }
    }
}

@Composable
fun ConsentDialogContents(
    model: ConsentDialogModel
) {
    // The state starts false, so the details are hidden at first. Because it uses remember rather
    // than rememberSaveable, it survives recomposition but resets to collapsed whenever this
    // composable is recreated.
    val isExpanded = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            // The title only reacts to clicks while the details are collapsed
            modifier = Modifier
                .thenOnTrue(enabled = !isExpanded.value) {
                    // After the first click sets the flag, the next recomposition drops this
                    // modifier. Nothing in this function sets the flag back to false, so expansion
                    // is one-way.
                    rippleClickable { isExpanded.value = true }
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "개인정보 제공 동의",
                color = ColorPalette.silverGrey,
                style = appTypography.headline2.bold().toDp()
            )
            // The arrow hint disappears on the same state change that removes clickability.
            if (!isExpanded.value) {
                Image(
                    modifier = Modifier
                        .size(12.dp)
                        .padding(start = 4.dp),
                    painter = painterResource(id = R.drawable.kyc_arrow_black_bottom),
                    contentDescription = "확장하기"
                )
            }
        }

        // Only an enter transition is given: a 300 ms vertical expand. The exit transition is
        // never reached, because visible never returns to false.
        AnimatedVisibility(
            visible = isExpanded.value,
            enter = expandVertically(
                animationSpec = tween(durationMillis = 300)
            )
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "개인정보 제 3자 제공에 동의하며, 제공하는 정보는 프로젝트 안내를 위해서만 사용해요.",
                    modifier = Modifier
                        .padding(top = 8.dp),
                    color = ColorPalette.silverGrey,
                    style = appTypography.body1.regular().toDp()
                )
                Row(
                    modifier = Modifier
                        .padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "•  제공받는 자: ",
                        color = ColorPalette.silverGrey,
                        style = appTypography.body1.medium().toDp()
                    )
                    // The recipient shown is model.makerName, printed in regular weight beside the
                    // medium-weight label.
                    Text(
                        text = model.makerName,
                        color = ColorPalette.silverGrey,
                        style = appTypography.body1.regular().toDp()
                    )
                }
                // The items are joined with ", ", so ["a","b"] shows as "a, b" and an empty list
                // leaves only the label. Unlike the neighbouring rows, the values here share the
                // label's medium weight.
                Text(
                    text = "•  항목: ${model.consentList.joinToString(", ")}",
                    color = ColorPalette.silverGrey,
                    style = appTypography.body1.medium().toDp()
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "•  보유 및 이용 기간: ",
                        color = ColorPalette.silverGrey,
                        style = appTypography.body1.medium().toDp()
                    )
                    // The retention period is a fixed string and is not read from the model.
                    Text(
                        text = "제공 후 6개월",
                        color = ColorPalette.silverGrey,
                        style = appTypography.body1.regular().toDp()
                    )
                }
                Text(
                    text = "* 동의하지 않으면 프로젝트 참여가 어려워요",
                    modifier = Modifier.padding(top = 8.dp),
                    color = ColorPalette.silverGrey,
                    style = appTypography.body1.medium().toDp()
                )
            }
        }
    }
}


/**
 * Emits two sibling buttons without a container of its own, so they stack inside the caller's
 * Column.
 */
@Composable
fun ConsentDialogBottom(
    model: ConsentDialogModel,
    onDismiss: () -> Unit,
    uiEvent: (BridgeActions, Any?) -> Unit
) {
    // Agreeing sends ConsentAction.AGREE with model.projectId as the payload. It does not call
    // onDismiss, so whether the dialog closes after agreeing depends on how the event is handled.
    ButtonComponent(
        modifier = Modifier
            .padding(top = 24.dp)
            .fillMaxWidth(),
        text = "동의하고 알림 신청",
        style = ButtonDefaults.defaultButton
            .asLarge()
            .asMint()
            .asSolid(),
        onClick = {
            uiEvent(ConsentAction.AGREE, model.projectId)
        }
    )

    // Cancel only invokes onDismiss and sends no event through uiEvent.
    ButtonComponent(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
        text = "취소",
        style = ButtonDefaults.defaultButton
            .asLarge()
            .asGray()
            .asOutline(),
        onClick = {
            onDismiss()
        }
    )
}
