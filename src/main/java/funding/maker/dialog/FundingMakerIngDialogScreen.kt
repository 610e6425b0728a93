/*
 * Lays out the maker dialog screen as a vertical column with a greeting header above a body, and
 * passes both the model and one event callback. The header builds the greeting from the model's
 * nickname and reports close clicks through that callback as FundingMakerIngEvent values.
 */
package funding.maker.dialog

import app.ui.theme.appTypography

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.bridge.BridgeActions
import app.ui.ext.toDp
import app.ui.theme.ColorPalette
import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.FundingMakerIngModel

@Composable
fun FundingMakerIngDialogScreen(
    modifier: Modifier = Modifier,
    model: FundingMakerIngModel,
    uiEvent: (BridgeActions, Any?) -> Unit
){
    Column(
        modifier = modifier
            .padding(
                horizontal = 0.dp,
                vertical = 24.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The callback accepts any BridgeActions, so it can be passed where a FundingMakerIngEvent
        // callback is expected: function types take their parameters contravariantly, and
        // FundingMakerIngEvent implements BridgeActions.
        FundingMakerIngHeader(
            model = model,
            uiEvent = uiEvent
        )

        FundingMakerIngBody(
            model = model,
            uiEvent = uiEvent
        )
    }
}
@Composable
fun FundingMakerIngHeader(
    model: FundingMakerIngModel,
    uiEvent: (FundingMakerIngEvent, Any?) -> Unit
){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 24.dp,
                vertical = 0.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width left after the 24dp icon and the 16dp gap, which
        // keeps the close icon at the row's end.
        Text(
            modifier = Modifier
                .weight(1f),
            text = buildAnnotatedString {
                append("반가워요,")
                // With nickname "Kim" the text reads "반가워요," then a new line with a turquoise
                // "Kim", then " 메이커님!"; an empty nickname gives one line with no turquoise span.
                if(model.nickname.isNotEmpty()){
                    withStyle(
                        SpanStyle(
                            color = ColorPalette.turquoise
                        )
                    ){
                        append("\n${model.nickname}")
                    }
                }
                append(" 메이커님!")
            },
            color = ColorPalette.darkSlate,
            style = appTypography.title5.toDp()
        )

        Image(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = ColorPalette.darkSlate), // Ripple 색상 설정
                ){
                    // Close clicks carry no payload, so the second argument is always null.
                    uiEvent(FundingMakerIngEvent.CLICK_CLOSE, null)
                }
                .size(24.dp),
            imageVector = ImageVector.vectorResource(R.drawable.ic_close),
            contentDescription = "닫기",
            colorFilter = ColorFilter.tint(ColorPalette.slateGrey)
        )
    }
}
