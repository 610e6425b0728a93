/*
 * Builds preview content for a set of design components: badges, message boxes, buttons and tab
 * items. Each property is a composable lambda that walks the entries of one or more enums in
 * nested loops and emits one component per combination, separated by fixed-size spacers. All but
 * the last lambda extend ColumnScope, so a caller must invoke them inside a Column, which stacks
 * the rows they emit. The lambdas share no state; only the tab-item lambda keeps state of its own,
 * held per call site through remember.
 */
package app.bridge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import badge.AlternateBadgeModel
import badge.BadgeColor
import badge.BadgeModel
import badge.BadgeShape
import badge.BadgeSizeType
import badge.BadgeStyle
import badge.BadgeVariant
import badge.badgeDefaults
import button.ButtonColor
import button.ButtonModel
import button.ButtonSize
import button.ButtonVariant
import components.BadgeComponent
import components.ButtonComponent
import components.TabItemComponent
import components.messageBoxComponent
import messagebox.MessageBoxColor
import messagebox.MessageBoxDataModel
import messagebox.MessageBoxType
import messagebox.messageBoxStyle
import tabitem.TabItem
import tabitem.TabShape
import tabitem.TabSize
import util.formatCount

/**
 * As object properties, each lambda is created once and the same instance is handed to every
 * caller.
 */
object ComposableSingletons {

    /**
     * Emits one row per badge size, with one badge for each variant in that row, so the grid holds
     * size count times variant count badges.
     */
    val colorGridLambda: @Composable ColumnScope.() -> Unit = {
        BadgeSizeType.entries.forEach { sizeType ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The model starts from badgeDefaults.base and is narrowed by size, then variant.
                // The label is a random integer from 1 to 120 passed through formatCount, which
                // fills the badges with numbers of varying width.
                BadgeVariant.entries.forEach { variant ->
                    BadgeComponent(
                        modifier = Modifier,
                        label = (1..120).random().formatCount(),
                        model = badgeDefaults.base
                            .withSize(sizeType)
                            .withVariant(variant)
                    )
                }
            }
            // Separates size rows; the spacer after the loop adds the same gap once more below the
            // last row.
            Spacer(Modifier.size(4.dp))
        }
        Spacer(Modifier.size(4.dp))
    }

    /**
     * Runs the whole grid twice: pass 0 builds badges with showIcon false, pass 1 with showIcon
     * true, so every combination appears both without and with an icon.
     */
    val sizeGridLambda: @Composable ColumnScope.() -> Unit = {
        repeat(2) { index ->
            BadgeColor.entries.forEach { color ->
                BadgeShape.entries.forEach { shape ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // One row per color and shape pair, holding one badge per style, all with
                        // the same fixed label.
                        BadgeStyle.entries.forEach { style ->
                            BadgeComponent(
                                modifier = Modifier,
                                label = "라벨",
                                model = BadgeModel(
                                    shape = shape,
                                    style = style,
                                    color = color,
                                    showIcon = index != 0
                                )
                            )
                        }
                    }
                }
                // Sits inside the color loop, so it groups all shape rows of one color.
                Spacer(Modifier.size(4.dp))
            }
            // Gap between the no-icon pass and the icon pass, and below the second pass.
            Spacer(Modifier.size(4.dp))
        }
    }

    /**
     * Type is the outer loop, so boxes are grouped by type, with one box per color inside each
     * group.
     */
    val messageBoxLambda: @Composable ColumnScope.() -> Unit = {
        for (type in MessageBoxType.entries) {
            for (color in MessageBoxColor.entries) {
                // Every box gets the same title and description text; only the style changes,
                // derived from messageBoxStyle by color, then type.
                messageBoxComponent(
                    modifier = Modifier.fillMaxWidth(),
                    data = MessageBoxDataModel("메세지 박스 타이틀", "핵심만 담은 메세지 박스 설명"),
                    style = messageBoxStyle
                        .withColor(color)
                        .withType(type)
                )
                // A small gap between boxes of the same type; the 8dp spacer below marks the end
                // of a type group.
                Spacer(Modifier.height(4.dp))
            }
            Spacer(Modifier.height(8.dp))
        }
    }

    /**
     * For each color, one row per button size; each row holds two buttons per variant.
     */
    val buttonGridLambda: @Composable ColumnScope.() -> Unit = {
        ButtonColor.entries.forEach { color ->
            ButtonSize.entries.forEach { size ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The enabled button has a no-op onClick, so pressing it changes nothing.
                    ButtonVariant.entries.forEach { variant ->
                        ButtonComponent(
                            modifier = Modifier,
                            label = "버튼",
                            button = ButtonModel(
                                size = size,
                                variant = variant,
                                color = color
                            ),
                            onClick = {}
                        )
                        // Same button again, shown in its disabled state
                        ButtonComponent(
                            modifier = Modifier,
                            label = "버튼",
                            button = ButtonModel(
                                size = size,
                                variant = variant,
                                color = color
                            ),
                            enabled = false,
                            onClick = {}
                        )
                    }
                }
            }
            // Sits inside the color loop only, so size rows of the same color have no gap between
            // them.
            Spacer(Modifier.size(4.dp))
        }
    }

    /**
     * One row per shape and size pair, each with two tab items.
     */
    val toggleSwitchLambda: @Composable ColumnScope.() -> Unit = {
        TabShape.entries.forEach { shape ->
            TabSize.entries.forEach { tabSize ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The first item starts selected and the second starts unselected. Each
                    // remember call sits at its own position in the composition, so the two items
                    // keep separate state across recompositions.
                    listOf(true, false).forEach { selected ->
                        val checked = remember { mutableStateOf(selected) }
                        // Tapping an item flips only its own flag, which is read back as active.
                        // The label joins the enum names of its shape and size, for example two
                        // names with a space between them.
                        TabItemComponent(
                            item = TabItem(shape, tabSize),
                            active = checked.value,
                            label = "${shape.name} ${tabSize.name}"
                        ) { checked.value = !checked.value }
                    }
                }
                // Separates size rows within one shape.
                Spacer(Modifier.size(4.dp))
            }
            // Adds a further gap after the last size of each shape.
            Spacer(Modifier.size(4.dp))
        }
    }

    /**
     * Same two-pass layout as sizeGridLambda: pass 0 without icons, pass 1 with them. The model
     * here is AlternateBadgeModel instead of BadgeModel.
     */
    val toggleGridLambda: @Composable ColumnScope.() -> Unit = {
        repeat(2) { index ->
            BadgeColor.entries.forEach { color ->
                BadgeShape.entries.forEach { shape ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        BadgeStyle.entries.forEach { style ->
                            BadgeComponent(
                                modifier = Modifier,
                                label = "라벨",
                                model = AlternateBadgeModel(
                                    shape = shape,
                                    style = style,
                                    color = color,
                                    showIcon = index != 0
                                )
                            )
                        }
                    }
                }
                // Groups the shape rows of one color.
                Spacer(Modifier.size(4.dp))
            }
            // Separates the no-icon and icon passes.
            Spacer(Modifier.size(4.dp))
        }
    }

    /**
     * Unlike the others, this lambda has no ColumnScope receiver; it only calls designSystem with
     * three empty lambdas.
     */
    val buttonPairLambda: @Composable () -> Unit = {
        designSystem({}, {}, {})
    }
}
