/*
 * Builds a scrollable showcase screen that stacks collapsible sections of design-system samples: a
 * type scale with a selectable weight, text fields in several states with a selectable size, and
 * buttons that forward clicks to dialog callbacks supplied by the caller. Every section goes
 * through DesignSystemComponent, which keeps its own expanded flag, draws a clickable header row
 * and animates the section body in and out. Selection and input state are held with remember
 * inside each section function, so they reset whenever that part leaves composition. The screen
 * holds no state of its own and only passes the three dialog callbacks down to DialogPreview.
 */
package app.bridge

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.designsystem.button.ButtonComponent
import com.lornera.wadiz.R
import app.designsystem.button.TextFieldComponent
import app.ui.component.InputTextFieldIcon
import app.ui.component.InputSize
import app.ui.component.MessageTone
import app.ui.ext.toDp
import app.ui.theme.appTypography
import app.ui.theme.bold
import app.ui.theme.medium
import app.ui.theme.regular
import button.Button
import button.ButtonVariant

/**
 * Root of the showcase. It never invokes the three callbacks itself; it hands them unchanged to
 * DialogPreview, so the caller decides what each dialog button opens.
 */
@Composable
fun DesignSystem(
    onConfirmDialogClick: () -> Unit,
    onInfoDialogClick: () -> Unit,
    onTextBtnDialogClick: () -> Unit,
) {
    // Every section starts expanded, so the combined height can be taller than the screen.
    // verticalScroll lets the column scroll, and rememberScrollState keeps the scroll position
    // across recompositions.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Sections appear top to bottom in the order of these calls, so reordering the calls
        // reorders the screen.
        TypographyPreview()
        BadgeLabelPreview()
        BadgeReversalLabelPreview()
        BadgeNotificationPreview()
        ButtonPreview()
        TabItemPreview()
        DialogPreview(
            onConfirmDialogClick = onConfirmDialogClick,
            onInfoDialogClick = onInfoDialogClick,
            onTextBtnDialogClick = onTextBtnDialogClick,
        )
        InputTextFieldPreview()
        MessageBoxPreview()
        // Leaves 40dp of empty space below the last section, so its content is not flush with the
        // bottom edge when scrolled to the end.
        Spacer(modifier = Modifier.size(40.dp))
    }
}

/**
 * Wraps one titled section. contents is a ColumnScope lambda, so callers' children stack
 * vertically inside the shaded body and can use Column-scoped modifiers.
 */
@Composable
private fun DesignSystemComponent(
    title: String,
    contents: @Composable ColumnScope.() -> Unit,
) {
    // Each section owns its flag and starts expanded. Toggling one section never affects another,
    // and the flag returns to true if the section leaves composition.
    var isExpanded by remember { mutableStateOf(true) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // The whole header row toggles the section, not just the chevron.
                isExpanded = !isExpanded
            }
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all width left over after the chevron, which keeps the 16dp
        // chevron pinned at the end even with a long title.
        Text(
            modifier = Modifier
                .weight(1f),
            text = title,
            style = appTypography.title5.bold().toDp()
        )
        // Shows the up chevron while expanded and the down chevron while collapsed.
        Image(
            imageVector = if (isExpanded) ImageVector.vectorResource(id = R.drawable.ic_chevron_up) else ImageVector.vectorResource(
                id = R.drawable.ic_chevron_down
            ),
            modifier = Modifier.size(16.dp),
            contentDescription = ""
        )
    }
    // When collapsed, the body shrinks vertically while fading, then leaves composition. Any state
    // remembered inside contents is therefore lost on collapse, while state remembered before the
    // DesignSystemComponent call survives.
    AnimatedVisibility(
        visible = isExpanded,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut(),
    ) {
        // Background is applied before padding, so the fill also covers the padded margin around
        // the children.
        Column(
            modifier = Modifier
                .background(color = Color(0xFFECECEC))
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                )
                .fillMaxWidth()
        ) {
            contents()
        }
    }
}

////////////////////////////////
// designSystem preview
////////////////////////////////

@Composable
private fun TypographyPreview() {
    // These strings serve twice: as radio labels and as the keys matched in getSelectedTextStyle.
    // Renaming one here needs the matching when branch changed too, or that option falls through
    // to regular.
    val textStyles = listOf(
        "regular",
        "medium",
        "bold"
    )
    // Destructures the state into its current value and its setter. The initial value is the first
    // entry, "regular".
    val (sampleTextStyle, onSampleTextStyleChange) = remember { mutableStateOf(textStyles[0]) }

    // Reads sampleTextStyle from the current composition, so every sample below is restyled when
    // the selection changes. For example, after "bold" is picked, appTypography.headline1 becomes
    // headline1.bold(). Any unmatched value yields regular.
    fun getSelectedTextStyle(textStyle: TextStyle): TextStyle {
        return when (sampleTextStyle) {
            "medium" -> textStyle.medium()
            "bold" -> textStyle.bold()
            else -> textStyle.regular()
        }
    }

    // For each step of the type scale, one Text shows the step's name and a second shows sample
    // text in the same style and weight. Every sample after Headline1's contains a line break, so
    // two lines render in that style.
    DesignSystemComponent(title = "Typography") {
        Row {
            // The row's selectable and the RadioButton call the same setter, so tapping either the
            // label or the button picks the same option.
            textStyles.forEach { textStyle ->
                Row(
                    modifier = Modifier
                        .selectable(
                            selected = (textStyle == sampleTextStyle),
                            onClick = {
                                onSampleTextStyleChange(textStyle)
                            }
                        )
                        .padding(
                            end = 8.dp
                        ),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = textStyle == sampleTextStyle,
                        onClick = {
                            onSampleTextStyleChange(textStyle)
                        },
                        modifier = Modifier.padding(0.dp)
                    )
                    // Option labels always use body2 regular, whatever weight is selected.
                    Text(
                        text = textStyle,
                        style = appTypography.body2.regular().toDp()
                    )
                }
            }
        }
        Text(
            text = "Headline1",
            style = getSelectedTextStyle(textStyle = appTypography.headline1).toDp()
        )
        Text(
            text = "샘플크라우드펀딩 펀딩으로 있게하자",
            style = getSelectedTextStyle(textStyle = appTypography.headline1).toDp()
        )
        Text(
            text = "Headline2",
            style = getSelectedTextStyle(textStyle = appTypography.headline2).toDp()
        )
        Text(
            text = "샘플크라우드펀딩\n펀딩으로 있게하자",
            style = getSelectedTextStyle(textStyle = appTypography.headline2).toDp()
        )
        Text(
            text = "Title1",
            style = getSelectedTextStyle(textStyle = appTypography.title1).toDp()
        )
        Text(
            text = "샘플크라우드펀딩\n펀딩으로 있게하자",
            style = getSelectedTextStyle(textStyle = appTypography.title1).toDp()
        )

        Text(
            text = "Title2",
            style = getSelectedTextStyle(textStyle = appTypography.title2).toDp()
        )
        Text(
            text = "샘플크라우드펀딩\n펀딩으로 있게하자",
            style = getSelectedTextStyle(textStyle = appTypography.title2).toDp()
        )
        Text(
            text = "Title3",
            style = getSelectedTextStyle(textStyle = appTypography.title3).toDp()
        )
        Text(
            text = "샘플크라우드펀딩\n펀딩으로 있게하자",
            style = getSelectedTextStyle(textStyle = appTypography.title3).toDp()
        )

        Text(
            text = "Title4",
            style = getSelectedTextStyle(textStyle = appTypography.title4).toDp()
        )
        Text(
            text = "샘플크라우드펀딩\n펀딩으로 있게하자",
            style = getSelectedTextStyle(textStyle = appTypography.title4).toDp()
        )

        Text(
            text = "Title5",
            style = getSelectedTextStyle(textStyle = appTypography.title5).toDp()
        )
        Text(
            text = "샘플크라우드펀딩\n펀딩으로 있게하자",
            style = getSelectedTextStyle(textStyle = appTypography.title5).toDp()
        )

        Text(
            text = "Title6",
            style = getSelectedTextStyle(textStyle = appTypography.title6).toDp()
        )
        Text(
            text = "샘플크라우드펀딩\n펀딩으로 있게하자",
            style = getSelectedTextStyle(textStyle = appTypography.title6).toDp()
        )

        Text(
            text = "Body1",
            style = getSelectedTextStyle(textStyle = appTypography.body1).toDp()
        )
        Text(
            text = "샘플크라우드펀딩\n펀딩으로 있게하자",
            style = getSelectedTextStyle(textStyle = appTypography.body1).toDp()
        )

        Text(
            text = "Body2",
            style = getSelectedTextStyle(textStyle = appTypography.body2).toDp()
        )
        Text(
            text = "샘플크라우드펀딩\n펀딩으로 있게하자",
            style = getSelectedTextStyle(textStyle = appTypography.body2).toDp()
        )

        Text(
            text = "Caption1",
            style = getSelectedTextStyle(textStyle = appTypography.caption1).toDp()
        )
        Text(
            text = "샘플크라우드펀딩\n펀딩으로 있게하자",
            style = getSelectedTextStyle(textStyle = appTypography.caption1).toDp()
        )

        Text(
            text = "Caption2",
            style = getSelectedTextStyle(textStyle = appTypography.caption2).toDp()
        )
        Text(
            text = "샘플크라우드펀딩\n펀딩으로 있게하자",
            style = getSelectedTextStyle(textStyle = appTypography.caption2).toDp()
        )
    }
}

@Composable
private fun BadgeLabelPreview() {
    DesignSystemComponent("Badge/label") {
    }
}

@Composable
private fun BadgeReversalLabelPreview() {
    DesignSystemComponent("Badge/reversalLabel") {
    }
}

@Composable
private fun BadgeNotificationPreview() {
    DesignSystemComponent("Badge/Notification") {
    }
}

@Composable
private fun ButtonPreview() {
    DesignSystemComponent("Button") {
    }
}

@Composable
private fun TabItemPreview() {
    DesignSystemComponent("TabItem") {
    }
}

@Composable
private fun MessageBoxPreview() {
    DesignSystemComponent("MessageBox") {
    }
}

/**
 * The selected size feeds every text field in this section at once, so all six resize together.
 */
@Composable
private fun InputTextFieldPreview() {
    val iconSizes = listOf(
        "sm",
        "md",
        "lg",
        "xl",
    )
    // Remembered before the DesignSystemComponent call, so the chosen size survives collapsing and
    // re-expanding the section.
    val (iconSize, onIconSizeChange) = remember { mutableStateOf(iconSizes[0]) }

    // Maps a radio label to its InputSize. An unknown string falls back to SM, which is also the
    // default selection, so a mistyped label silently looks unselected-but-small.
    fun iconSizeOf(value: String): InputSize {
        return when (value) {
            "sm" -> InputSize.SM
            "md" -> InputSize.MD
            "lg" -> InputSize.LG
            "xl" -> InputSize.XL
            else -> InputSize.SM
        }
    }

    DesignSystemComponent("Input/TextField") {
        Row {
            iconSizes.forEach { size ->
                Row(
                    modifier = Modifier
                        .selectable(
                            selected = (size == iconSize),
                            onClick = {
                                onIconSizeChange(size)
                            }
                        )
                        .padding(
                            end = 8.dp
                        ),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = size == iconSize,
                        onClick = {
                            onIconSizeChange(size)
                        },
                        modifier = Modifier.padding(0.dp)
                    )
                    Text(
                        text = size,
                        style = appTypography.body2.regular().toDp(),
                    )
                }
            }
        }
        // Declared inside the section body, so it resets to its initial sample whenever the
        // section is collapsed. All six fields read and write this one value, so typing into any
        // field updates the text shown in every field.
        var text by remember { mutableStateOf("샘플") }

        // 기본 텍스트 필드
        TextFieldComponent(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            hint = "텍스트",
            enabled = true,
            validation = MessageTone.None,
            description = "헬퍼 텍스트입니다.",
            inputCallback = { text = it },
            inputSize = iconSizeOf(iconSize),
        )
        // A 4dp gap separates consecutive fields. The same spacer follows each field below.
        Spacer(modifier = Modifier.height(4.dp))

        // 성공 텍스트 필드
        TextFieldComponent(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            hint = "텍스트",
            enabled = true,
            validation = MessageTone.Success,
            description = "헬퍼 텍스트입니다.",
            inputCallback = { text = it },
            inputSize = iconSizeOf(iconSize),
        )
        Spacer(modifier = Modifier.height(4.dp))

        // 오류 텍스트 필드
        TextFieldComponent(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            hint = "텍스트",
            enabled = true,
            validation = MessageTone.Error,
            description = "헬퍼 텍스트입니다.",
            inputCallback = { text = it },
            inputSize = iconSizeOf(iconSize),
        )
        Spacer(modifier = Modifier.height(4.dp))

        // 비활성화 텍스트 필드
        TextFieldComponent(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            hint = "텍스트",
            enabled = false,
            validation = MessageTone.None,
            description = "헬퍼 텍스트입니다.",
            inputCallback = { text = it },
            inputSize = iconSizeOf(iconSize),
        )
        Spacer(modifier = Modifier.height(4.dp))

        // 검색 아이콘 (좌)
        TextFieldComponent(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            icon = InputTextFieldIcon(
                iconResId = R.drawable.ic_search,
                iconGravity = InputTextFieldIcon.IconGravity.START
            ),
            hint = "텍스트",
            enabled = true,
            validation = MessageTone.None,
            description = "헬퍼 텍스트입니다.",
            inputCallback = { text = it },
            inputSize = iconSizeOf(iconSize),
        )
        Spacer(modifier = Modifier.height(4.dp))

        // 검색 아이콘 (우)
        TextFieldComponent(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            icon = InputTextFieldIcon(
                iconResId = R.drawable.ic_search,
                iconGravity = InputTextFieldIcon.IconGravity.END
            ),
            hint = "텍스트",
            enabled = true,
            validation = MessageTone.None,
            description = "헬퍼 텍스트입니다.",
            inputCallback = { text = it },
            inputSize = iconSizeOf(iconSize),
        )
        // Also follows the last field, so the section body ends with the same 4dp gap.
        Spacer(modifier = Modifier.height(4.dp))
    }
}

/**
 * Shows three Solid buttons in one row. Each button passes its matching callback straight through
 * as onClick, and no dialog is created here.
 */
@Composable
private fun DialogPreview(
    onConfirmDialogClick: () -> Unit,
    onInfoDialogClick: () -> Unit,
    onTextBtnDialogClick: () -> Unit,
) {
    DesignSystemComponent("다이얼로그") {
        // Buttons sit 8dp apart horizontally, in the same order as the callbacks.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            ButtonComponent(
                text = "Confirm type",
                style = Button(variant = ButtonVariant.Solid),
                onClick = onConfirmDialogClick
            )
            ButtonComponent(
                text = "Info type",
                style = Button(variant = ButtonVariant.Solid),
                onClick = onInfoDialogClick
            )
            ButtonComponent(
                text = "text_btn type",
                style = Button(variant = ButtonVariant.Solid),
                onClick = onTextBtnDialogClick
            )
        }
    }
}
