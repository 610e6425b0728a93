/*
 * Draws a tappable banner row for the feed and reports its impression and clicks as trace events.
 * FeedBanner lays out a title and description beside an arrow icon, and the whole row is
 * clickable. FeedTopBanner shows it only while the view model's top-banner flow holds a model.
 * SocialPermissionBanner builds a fixed model whose click sends EVENT_MOVE_PERMISSION_SETTING.
 * Each tap invokes uiAction twice: first with the banner's own event, then with traceEvent.
 */
package app.social

import app.ui.ext.toDp

import app.ui.theme.bold

import app.ui.theme.appTypography

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.events.traceImpression
import app.ui.base.ScreenStateHolder
import app.ui.theme.ColorPalette
import com.lornera.wadiz.R
import app.bridge.BridgeActions
import com.lornera.wadiz.model.FeedTopBannerModel
import com.lornera.wadiz.view.main.web.FeedWebViewViewModel

/**
 * 피드 웹뷰에 노출되는 Compose 배너
 * @param bannerModel 배너에 표시할 정보
 */
@Composable
fun FeedBanner(modifier: Modifier = Modifier, bannerModel: FeedTopBannerModel, category: String, uiAction: (BridgeActions, Any?) -> Unit) {
    val screenViewData = ScreenStateHolder.screenViewDataState.current
    // The click trace model is rebuilt only when the banner, category or screen data change. Its
    // label is a fixed prefix followed by the title, so a title Sale ends in _Sale.
    val clickTraceModel = remember(bannerModel, category, screenViewData) {
        bannerModel.getClickTraceModel(screenViewData, category, "앱배너_${bannerModel.title}")
    }

    // The impression tracer uses the same label format as the click trace, so both events name the
    // banner identically.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(ColorPalette.snowGrey)
            .traceImpression(
                bannerModel.getImpressionTraceModel(ScreenStateHolder.screenViewDataState.current, category, "앱배너_${bannerModel.title}")
            )
            .clickable(
                onClick = remember(bannerModel, uiAction, clickTraceModel) {
                    {
                        // The event pair is split into action and payload. For the permission
                        // banner, that is EVENT_MOVE_PERMISSION_SETTING with null.
                        uiAction(bannerModel.event.first, bannerModel.event.second)
                        // The trace is sent after the banner's own action through the same
                        // callback, so the handler must accept a trace model as payload for
                        // traceEvent.
                        uiAction(BridgeActions.traceEvent, clickTraceModel)
                    }
                }
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            modifier = Modifier.padding(12.dp)
        ) {
            // maxLines = 1 on both texts keeps the row at two lines and cuts longer text.
            Text(
                style = appTypography.body1.bold().toDp(),
                text = bannerModel.title,
                color = ColorPalette.darkSlate,
                maxLines = 1,
            )
            Text(
                modifier = Modifier.padding(top = 2.dp),
                style = appTypography.body1.toDp(),
                text = bannerModel.description,
                color = ColorPalette.darkSlate,
                maxLines = 1,
            )
        }
        // The content description is the title plus a fixed suffix, so screen readers announce
        // which banner the arrow leads to.
        Image(
            modifier = Modifier
                .padding(end = 12.dp)
                .size(20.dp),
            painter = painterResource(id = R.drawable.ic_right_arrow),
            contentDescription = "${bannerModel.title} 이동",
        )
    }
}

@Composable
fun FeedTopBanner(viewModel: FeedWebViewViewModel) {
    // A null value renders nothing, so the banner and its vertical padding vanish until the flow
    // emits a model.
    viewModel.topBannerFlow.collectAsState().value?.let {
        FeedBanner(modifier = Modifier.padding(top = 8.dp, bottom = 8.dp), bannerModel = it, category = "친구", uiAction =  viewModel::onEvent)
    }
}

@Composable
fun SocialPermissionBanner(onClick: (event: BridgeActions, data: Any?) -> Unit) {
    FeedBanner(
        modifier = Modifier.padding(top = 8.dp),
        bannerModel = FeedTopBannerModel(
            title = stringResource(id = R.string.social_banner_title),
            description = stringResource(id = R.string.social_banner_description),
            event = SocialEvent.EVENT_MOVE_PERMISSION_SETTING to null
        ),
        category = "친구관리",
        uiAction = onClick
    )
}
