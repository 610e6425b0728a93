/*
 * Draws the header of the my-activities screen: a centered title, a close icon pinned to the end,
 * and a thin divider below. The icon reports clicks as CLOSE_CLICK with a null payload through a
 * callback. MyActivitiesScreen wires that callback to the view model's onComposeEvent, so the
 * header holds no state beyond its interaction source.
 */
package app.recent.compose

import app.ui.ext.toDp
import app.ui.theme.appTypography
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ripple
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import com.lornera.wadiz.R
import app.bridge.BridgeActions
import com.lornera.wadiz.view.recent.MyActivitiesMainViewModel

@Composable
fun MyActivitiesHeardView(
    callback: (
        BridgeActions,
        Any?
    ) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title and close row are siblings in one full-width Box, so the title stays centered
        // across the whole width whatever the row's size.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = 8.dp
                )
        ) {
            Text(
                text = stringResource(R.string.my_details),
                modifier = Modifier.align(Alignment.Center),
                color = ColorPalette.darkSlate,
                style = appTypography.body1.toDp()
            )
            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Remembered so the same interaction source survives recomposition and the ripple
                // state stays tied to this icon.
                val interactionSource = remember { MutableInteractionSource() }
                // Modifier order matters: size before clickable makes the whole 40dp square the
                // touch and ripple area. The later 8dp padding insets only the drawn icon, leaving
                // 24dp for it.
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.close),
                    modifier = Modifier
                        .size(40.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(
                                color = ColorPalette.darkSlate
                            ),
                            onClick = {
                                callback(MyActivitiesHeardEvent.CLOSE_CLICK, null)
                            }
                        )
                        .padding(
                            8.dp
                        )
                )
                // Trailing 8dp gap keeps the icon off the end edge, since CenterEnd puts the row's
                // end at the box edge.
                Spacer(
                    modifier = Modifier.width(
                        8.dp
                    )
                )
            }
        }
        HorizontalDivider(
            modifier = Modifier.height(1.dp), color = ColorPalette.snowGrey
        )
    }
}

@Composable
fun MyActivitiesScreen(viewModel: MyActivitiesMainViewModel) {
    // A function reference passes each event and its payload to the view model unchanged.
    MyActivitiesHeardView(
        callback = viewModel::onComposeEvent
    )
}
