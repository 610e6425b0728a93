/*
 * Renders a design-system button whose look comes from a Button2 style: ButtonComponent picks one
 * of three private composables by style.variant, and each builds a Material3 button from the
 * style's colors, size metrics and typography. None of these functions hold state; every argument
 * is passed straight through from the public entry point. Inside every button the content is laid
 * out in order: optional icon, then either the text or the startIcon image, then optional endIcon.
 * A disabled button is dimmed by lowering its alpha rather than by Material's disabled colors.
 */
package app.designsystem.button

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import button.Button as Button2
import button.ButtonVariant
import app.ui.ext.toDp

/**
 * 스타일의 형태(Outline, Tint, Solid)에 맞는 버튼 컴포넌트를 표시
 *
 * @param text 버튼에 표시될 텍스트
 * @param style [Button2] 형태의 스타일 데이터
 * @param startIcon 지정되면 텍스트 대신 표시될 아이콘
 * @param icon 텍스트 앞에 표시될 아이콘
 * @param endIcon 텍스트 뒤에 표시될 아이콘
 * @param enabled 버튼 활성화 여부 (기본값: true)
 * @param rounded 버튼 모서리 둥글기 여부 (기본값: false)
 * @param onClick 버튼 클릭 시 실행될 람다 함수
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ButtonComponent(
    modifier: Modifier = Modifier,
    text: String,
    style: Button2,
    @DrawableRes startIcon: Int? = null,
    @DrawableRes icon: Int? = null,
    @DrawableRes endIcon: Int? = null,
    enabled: Boolean = true,
    rounded: Boolean = false,
    onClick: () -> Unit
) {
    // 최소 터치 영역 강제를 끄고 버튼을 그린다
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // Each branch forwards all arguments unchanged. The Tint and Solid composables have
        // identical bodies, so those two variants differ only through the colors the style
        // supplies.
        when (style.variant) {
            ButtonVariant.Outline -> OutlineButtonComponent(modifier, text, style, startIcon, icon, endIcon, enabled, rounded, onClick)
            ButtonVariant.Tint -> TintButtonComponent(modifier, text, style, startIcon, icon, endIcon, enabled, rounded, onClick)
            ButtonVariant.Solid -> SolidButtonComponent(modifier, text, style, startIcon, icon, endIcon, enabled, rounded, onClick)
        }
    }
}

/**
 * 외곽선 버튼을 표시
 */
@Composable
private fun OutlineButtonComponent(
    modifier: Modifier,
    text: String,
    style: Button2,
    @DrawableRes startIcon: Int? = null,
    @DrawableRes icon: Int? = null,
    @DrawableRes endIcon: Int? = null,
    enabled: Boolean = true,
    rounded: Boolean = false,
    onClick: () -> Unit
) {
    // A disabled button is drawn at 40% opacity. Modifier.alpha applies this to the whole button,
    // including border, text and icons, so a disabled outline button shows its border and label at
    // 0.4.
    val alpha = if (enabled) 1f else 0.4f

    // The caller's modifier comes first, so any size it sets constrains the button before these
    // are applied. defaultMinSize of 1.dp only acts where the incoming minimum is zero.
    val buttonModifier = modifier
        .defaultMinSize(1.dp, 1.dp)
        .alpha(alpha)

    // No colors argument is passed, so the container follows Material's outlined defaults. Text
    // and images below set style.contentColor themselves, and the border is a 1.dp stroke in
    // style.borderColor. When rounded is true, the 100.dp corner radius is clamped to half the
    // shorter side, giving a pill shape; otherwise corners are 4.dp.
    OutlinedButton(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        shape = RoundedCornerShape(if (rounded) 100.dp else 4.dp),
        border = BorderStroke(1.dp, style.borderColor),
        contentPadding = PaddingValues(
            horizontal = style.size.horizontalPadding.dp ,
            vertical = style.size.verticalPadding.dp
        )
    ) {
        // The leading icon is drawn at iconSize, tinted with contentColor. Its accessibility
        // description is the button text followed by a fixed suffix.
        icon?.let {
            Image(
                painter = painterResource(id = icon),
                contentDescription = "$text 아이콘",
                modifier = Modifier.size(style.size.iconSize.dp),
                colorFilter = ColorFilter.tint(style.contentColor)
            )
        }
        // A non-null startIcon replaces the label entirely. In that case text is not shown and
        // only feeds the descriptions of icon and endIcon. The label gets iconPadding only on
        // sides that have a neighbouring icon: with icon set and endIcon null, start is
        // iconPadding and end is 0.dp.
        if (startIcon == null) {
            Text(
                text = text,
                modifier = Modifier.padding(
                    start = if (icon != null) style.size.iconPadding.dp else 0.dp,
                    end = if (endIcon != null) style.size.iconPadding.dp else 0.dp
                ),
                color = style.contentColor,
                style = style.size.typography.toDp()
            )
        } else {
            // This image gets a fixed description that does not include text, and no iconPadding
            // is applied between it and icon or endIcon.
            Image(
                painter = painterResource(id = startIcon),
                contentDescription = "아이콘",
                modifier = Modifier.size(style.size.iconSize.dp),
                colorFilter = ColorFilter.tint(style.contentColor)
            )
        }
        // The trailing icon is drawn last, with the same size, tint and description pattern as the
        // leading icon.
        endIcon?.let {
            Image(
                painter = painterResource(id = endIcon),
                contentDescription = "$text 아이콘",
                modifier = Modifier.size(style.size.iconSize.dp),
                colorFilter = ColorFilter.tint(style.contentColor)
            )
        }
    }
}

/**
 * 배경색이 채워진 버튼을 표시
 */
@Composable
private fun SolidButtonComponent(
    modifier: Modifier,
    text: String,
    style: Button2,
    @DrawableRes startIcon: Int? = null,
    @DrawableRes icon: Int? = null,
    @DrawableRes endIcon: Int? = null,
    enabled: Boolean = true,
    rounded: Boolean = false,
    onClick: () -> Unit
) {
    // The same 0.4 dimming rule as the outline variant applies here.
    val alpha = if (enabled) 1f else 0.4f

    val buttonModifier = modifier
        .defaultMinSize(1.dp, 1.dp)
        .alpha(alpha)

    // disabledContainerColor is set to the normal containerColor so Material does not swap in its
    // own disabled fill when enabled is false. The alpha above is then the only visual sign of the
    // disabled state.
    Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        shape = RoundedCornerShape(if (rounded) 100.dp else 4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = style.containerColor,
            disabledContainerColor = style.containerColor
        ),
        contentPadding = PaddingValues(
            horizontal = style.size.horizontalPadding.dp ,
            vertical = style.size.verticalPadding.dp
        )
    ) {
        // The leading icon, label-or-startIcon choice and trailing icon below follow the same
        // rules as the outline variant.
        icon?.let {
            Image(
                painter = painterResource(id = icon),
                contentDescription = "$text 아이콘",
                modifier = Modifier.size(style.size.iconSize.dp),
                colorFilter = ColorFilter.tint(style.contentColor)
            )
        }
        // As in the other variants, startIcon wins over text, and the label's side padding depends
        // on whether icon and endIcon are set.
        if (startIcon == null) {
            Text(
                text = text,
                modifier = Modifier.padding(
                    start = if (icon != null) style.size.iconPadding.dp else 0.dp,
                    end = if (endIcon != null) style.size.iconPadding.dp else 0.dp
                ),
                color = style.contentColor,
                style = style.size.typography.toDp()
            )
        } else {
            Image(
                painter = painterResource(id = startIcon),
                contentDescription = "아이콘",
                modifier = Modifier.size(style.size.iconSize.dp),
                colorFilter = ColorFilter.tint(style.contentColor)
            )
        }
        // The trailing icon is drawn after the label or startIcon, tinted with contentColor.
        endIcon?.let {
            Image(
                painter = painterResource(id = endIcon),
                contentDescription = "$text 아이콘",
                modifier = Modifier.size(style.size.iconSize.dp),
                colorFilter = ColorFilter.tint(style.contentColor)
            )
        }
    }
}

/**
 * 틴트 배경색의 버튼을 표시
 */
@Composable
private fun TintButtonComponent(
    modifier: Modifier,
    text: String,
    style: Button2,
    @DrawableRes startIcon: Int? = null,
    @DrawableRes icon: Int? = null,
    @DrawableRes endIcon: Int? = null,
    enabled: Boolean = true,
    rounded: Boolean = false,
    onClick: () -> Unit
) {
    // Disabled buttons are dimmed to 0.4 alpha, matching the other two variants.
    val alpha = if (enabled) 1f else 0.4f

    val buttonModifier = modifier
        .defaultMinSize(1.dp, 1.dp)
        .alpha(alpha)

    // This body matches the solid variant line for line, so any visual difference comes only from
    // the style's containerColor and contentColor. Keeping disabledContainerColor equal to
    // containerColor means the fill does not change when disabled.
    Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        shape = RoundedCornerShape(if (rounded) 100.dp else 4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = style.containerColor,
            disabledContainerColor = style.containerColor
        ),
        contentPadding = PaddingValues(
            horizontal = style.size.horizontalPadding.dp ,
            vertical = style.size.verticalPadding.dp
        )
    ) {
        icon?.let {
            Image(
                painter = painterResource(id = icon),
                contentDescription = "$text 아이콘",
                modifier = Modifier.size(style.size.iconSize.dp),
                colorFilter = ColorFilter.tint(style.contentColor)
            )
        }
        // startIcon replaces the label here too, and iconPadding is added only beside icons that
        // are present.
        if (startIcon == null) {
            Text(
                text = text,
                modifier = Modifier.padding(
                    start = if (icon != null) style.size.iconPadding.dp else 0.dp,
                    end = if (endIcon != null) style.size.iconPadding.dp else 0.dp
                ),
                color = style.contentColor,
                style = style.size.typography.toDp()
            )
        } else {
            Image(
                painter = painterResource(id = startIcon),
                contentDescription = "아이콘",
                modifier = Modifier.size(style.size.iconSize.dp),
                colorFilter = ColorFilter.tint(style.contentColor)
            )
        }
        // The trailing icon closes the row, sized and tinted like the others.
        endIcon?.let {
            Image(
                painter = painterResource(id = endIcon),
                contentDescription = "$text 아이콘",
                modifier = Modifier.size(style.size.iconSize.dp),
                colorFilter = ColorFilter.tint(style.contentColor)
            )
        }
    }
}
