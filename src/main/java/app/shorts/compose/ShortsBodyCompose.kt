/*
 * Draws the caption strip of a shorts item: a title on the left and a vertical column of icon
 * buttons on the right. Each button forwards a VideoShortsEvent and a payload to the caller's
 * action callback instead of handling the click here. The wish icon follows the model's wish flow,
 * so it switches images whenever that flow emits.
 */
package app.shorts.compose

import app.ui.theme.appTypography
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lornera.wadiz.R
import designsystem.modifier.rippleClickable
import com.lornera.wadiz.model.video.ShortsModel
import com.lornera.wadiz.view.video.shorts.VideoShortsEvent
import app.bridge.BridgeActions
import app.ui.ext.toDp
import app.ui.local.LocalShowWishButton
import app.ui.theme.ColorPalette

@Composable
fun ShortsBody(
    modifier: Modifier,
    model: ShortsModel,
    action: ((BridgeActions, Any?) -> Unit)
) {
    // Reading wish.value below ties recomposition to the flow, so the icon updates without the
    // caller passing new state.
    val wish = model.isWishFlow.collectAsState()
    // The wish button is only shown when enabled through the composition local
    val showWishButton = LocalShowWishButton.current
    // The row aligns to the top, but the title overrides this with Bottom, so it sits level with
    // the bottom of the button column.
    Row(
        modifier = modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(40.dp),
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the title whatever width is left after the buttons and the 40dp gap,
        // and longer titles end in an ellipsis after two lines.
        Text(
            text = model.title,
            modifier = Modifier.weight(1f).align(Alignment.Bottom),
            color = ColorPalette.mistGrey,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = appTypography.title5.toDp()
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (showWishButton) {
                Image(
                    painter = if (wish.value) {
                        painterResource(R.drawable.wish_on)
                    } else {
                        painterResource(R.drawable.wish_off)
                    },
                    contentDescription = "wish",
                    modifier = Modifier.rippleClickable(color = ColorPalette.darkSlate) {
                        // This button passes the whole model, while the other buttons pass
                        // model.dto, so the receiver must handle both payload types depending on
                        // the event.
                        action(VideoShortsEvent.EVENT_CLICK_WISH_BUTTON, model)
                    },
                )
            }
            Image(
                painter = painterResource(R.drawable.list),
                contentDescription = "목록보기",
                modifier = Modifier.rippleClickable(color = ColorPalette.darkSlate) {
                    action(VideoShortsEvent.EVENT_CLICK_COLLECTION, model.dto)
                },
            )
            Image(
                painter = painterResource(R.drawable.share),
                contentDescription = "공유하기",
                modifier = Modifier.rippleClickable(color = ColorPalette.darkSlate) {
                    action(VideoShortsEvent.EVENT_CLICK_SHARE_BUTTON, model.dto)
                },
                colorFilter = ColorFilter.tint(ColorPalette.silverGrey),
            )
            Image(
                painter = painterResource(R.drawable.more),
                contentDescription = "더보기",
                modifier = Modifier.rippleClickable(color = ColorPalette.darkSlate) {
                    action(VideoShortsEvent.EVENT_CLICK_MORE_BUTTON, model.dto)
                },
            )
        }
    }
}
