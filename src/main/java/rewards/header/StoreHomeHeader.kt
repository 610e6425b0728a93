/*
 * Draws the store home filter row. A checkbox reports its new value as CHECK_WA_DELIVERY, and a
 * header text shows the current sort order's title and opens a dialog of orders. Picking an order
 * in the dialog, or dismissing it, reports SORT_OPTION_CLICK with that order and closes the
 * dialog. The only local state is the expanded flag.
 */
package rewards.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.bridge.BridgeActions
import com.lornera.wadiz.model.rewards.FilterOrderInterface
import app.designsystem.button.CheckboxComponent
import app.ui.theme.ColorPalette

@Composable
private fun FilterOrderDialog(
    list: List<FilterOrderInterface>,
    selected: FilterOrderInterface,
    onSelect: (FilterOrderInterface) -> Unit
){

    // Dismissing passes the order that was selected when the dialog opened, so the same callback
    // runs and closes the dialog with the order unchanged.
    Dialog(
        onDismissRequest = { onSelect(selected) },
    ) {
        Column(
            modifier = Modifier
                .background(color = ColorPalette.white)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            list.forEach { filterOrder ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .composed {
                            // The whole row is clickable with an unclipped ripple. Both the row
                            // and its radio button call onSelect with this row's order.
                            RippleClickableModifier(
                            null,
                            ColorPalette.darkSlate,
                            true,
                            onSelect,
                            filterOrder
                        ).run {
                            rippleClickable()
                        }
                    },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    RadioButton(
                        selected = filterOrder == selected,
                        onClick = { onSelect(filterOrder)},
                        colors = RadioButtonDefaults.colors(
                            selectedColor = ColorPalette.turquoise,
                            unselectedColor = ColorPalette.mediumGrey
                        )
                    )
                    Text(
                        text = filterOrder.title,
                        modifier = Modifier
                    )
                }
            }

        }
    }

}

@Composable
fun StoreFilterOption(
    list: List<FilterOrderInterface>,
    checked: Boolean,
    selectedOrder : ()->FilterOrderInterface,
    uiEvent: (uievent: BridgeActions, eventArgs: Any) -> Unit,
) {
    // Remembered across recompositions, so the dialog stays open until a selection or dismissal
    // sets this to false.
    var expanded by remember { mutableStateOf(false) }

    if (expanded) {
        // Read each time the dialog composes, so the radio mark follows the order current at that
        // moment.
        val selected = selectedOrder.invoke()
        FilterOrderDialog(
            list,
            selected
        ) {
            uiEvent(
                ServiceHomeUiEvent.SORT_OPTION_CLICK,
                it
            )
            // Runs after the event is reported. Any pick, including the current order, closes the
            // dialog.
            expanded = false
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight of 1 gives the checkbox the leftover width, so the header text keeps its
        // natural size.
        CheckboxComponent(
            modifier = Modifier.weight(1f),
            checked = checked,
            text = "오늘 출발",
            onChecked = {
                uiEvent(
                    ServiceHomeUiEvent.CHECK_WA_DELIVERY,
                    it
                )
            },
        )
        // selectedOrder is invoked on every composition of this row, so the title shows whatever
        // the lambda returns now. A tap only sets expanded, and the dialog appears on the next
        // composition.
        HeaderText(title = selectedOrder.invoke().title,
            onClick = { expanded = true })
    }
}
