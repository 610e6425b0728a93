/*
 * Draws a stateless error view: an illustration, a bold title over a centered description, and a
 * large solid mint retry button with a refresh icon. The three children sit 24 dp apart and, as a
 * group, at the vertical center of whatever space the caller's modifier gives the column; the
 * title and description sit 8 dp apart. Pressing the button calls onClick with
 * ErrorAction.RETRY_CLICK and a null payload, leaving the retry itself to the caller.
 */
package app.error

import com.lornera.wadiz.R
import app.ui.theme.regular
import app.ui.theme.bold
import app.ui.theme.appTypography
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.bridge.DrawableIds
import app.designsystem.button.ButtonComponent
import app.ui.ext.toDp
import app.ui.theme.ColorPalette
import button.ButtonDefaults

@Composable
fun ServerErrorComponent(
    modifier: Modifier,
    onClick: (ErrorAction, Any?) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A fixed 200 by 160 dp box keeps the illustration the same size whatever text sits below
        // it.
        Image(
            painter = painterResource(DrawableIds.ic_temporary_error),
            contentDescription = "일시적인 오류",
            modifier = Modifier
                .width(200.dp)
                .height(160.dp)
        )
        // fillMaxWidth gives the centered description the full width to wrap across.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.error_temporary),
                color = ColorPalette.darkSlate,
                style = appTypography.title5.bold().toDp()
            )
            Text(
                text = stringResource(R.string.error_temporary_description),
                color = ColorPalette.mediumGrey,
                style = appTypography.body1.regular().toDp(),
                textAlign = TextAlign.Center,
            )
        }
        // fillMaxWidth stretches the button to the column's width, which the caller's modifier
        // decides.
        ButtonComponent(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.retry),
            style = ButtonDefaults.defaultButton
                .asLarge().asMint()
                .asSolid(),
            icon = DrawableIds.ic_refresh,
            onClick = { onClick.invoke(ErrorAction.RETRY_CLICK, null) }
        )
    }
}
