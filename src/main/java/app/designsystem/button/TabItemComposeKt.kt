/*
 * Draws a tab as a rounded, clickable Text: TabItemComponent picks a renderer from tabItem.type,
 * and RectangleTabItem builds it. Selection is not stored here. The caller passes selected, which
 * sets the colors and text style, and must change it itself when onClick reports the tab title
 * through TabItemClickAction.
 */
package app.designsystem.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import app.ui.ext.toDp
import app.ui.theme.bold
import app.ui.theme.regular
import app.ui.theme.ColorPalette
import tabitem.TabItem
import tabitem.TabShape

@Composable
fun TabItemComponent(
    modifier: Modifier = Modifier,
    tabItem: TabItem = TabItem(),
    selected: Boolean,
    title: String,
    onClick: ((String) -> Unit)? = null,
) {
    // Only the Rectangle shape has a renderer, so tabItem.type selects RectangleTabItem with every
    // argument passed through unchanged.
    when (tabItem.type) {
        TabShape.Rectangle -> {
            RectangleTabItem(
                modifier = modifier,
                tabItem = tabItem,
                title = title,
                onClick = onClick,
                selected = selected
            )
        }
    }
}
/**
 * Clicks stay enabled even without onClick, so a tab with no listener still shows the ripple but
 * reports nothing.
 */
@Composable
private fun RectangleTabItem(
    modifier: Modifier = Modifier,
    tabItem: TabItem = TabItem(),
    selected: Boolean,
    title: String,
    onClick: ((String) -> Unit)? = null,
) {
    // Background and clickable come before padding, so the fill, the ripple and the click area all
    // cover the padded box. Selected tabs get a darkSlate fill with white text; unselected tabs
    // get a nearWhite fill with darkSlate text.
    Text(
        modifier = modifier
            .background(color = if (selected) ColorPalette.darkSlate else ColorPalette.nearWhite, shape = RoundedCornerShape(8.dp))
            .composed {
                // composed gives clickable a composition scope, so remember and ripple
                // keep one interaction source per tab across recompositions.
                clickable(
                    indication = ripple(
                        color = ColorPalette.darkSlate
                    ),
                    interactionSource = remember { MutableInteractionSource() },
                    enabled = true,
                    onClick = TabItemClickAction(listener = onClick, title = title)
                )
            }
            .padding(
                horizontal = tabItem.size.horizontalPadding,
                vertical = tabItem.size.verticalPadding
            ),
        text = title,
        color = if (selected) ColorPalette.white else ColorPalette.darkSlate,
        textAlign = TextAlign.Center,
        style = tabItem.size.textStyle.run {
            // The selected flag chooses between the bold and regular forms of the size's text
            // style before toDp is applied.
            if (selected) this.bold() else this.regular()
        }.toDp()
    )
}
