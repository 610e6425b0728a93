/*
 * Lays out one row: a title that takes the leftover width, followed by two 40 dp tappable boxes,
 * each holding a tinted 24 dp icon. The second box also carries the count badge. Taps go straight
 * to the two callbacks, and the count passes through formatCount(99) before it reaches CountBadge.
 */
package header

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.ext.formatCount
import app.ui.theme.ColorPalette.darkSlate
import app.ui.theme.ColorPalette.silverGrey
import app.ui.theme.appTypography
import app.ui.theme.bold
import app.ui.ext.toDp
import components.CountBadge
import designsystem.modifier.rippleClickable
import tokens.designTokens

/**
 * A screen's top header: its title, a search button and the notification-centre button with the
 * unread count (a badge only for a positive count, as the home top bar shows it).
 */
@Composable
fun HeaderBar(
    modifier: Modifier = Modifier,
    title: String,
    notificationCount: Int,
    onSearchClick: () -> Unit,
    onNotificationClick: () -> Unit,
) {
    // End padding is only 8 dp because the last 40 dp box already leaves room around its 24 dp
    // icon; the items are spaced 8 dp apart.
    Row(
        modifier = modifier.padding(start = 16.dp, end = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title whatever width the two fixed boxes leave, and maxLines 1
        // stops a long title from growing the bar.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = darkSlate,
            maxLines = 1,
            style = appTypography.title5.bold().toDp(),
        )
        // The 40 dp box is both the touch target and the ripple area, while the icon inside stays
        // 24 dp and centred.
        Box(
            modifier = Modifier
                .size(40.dp)
                .rippleClickable(color = darkSlate, onClick = onSearchClick),
        ) {
            Image(
                modifier = Modifier.size(24.dp).align(Alignment.Center),
                painter = painterResource(com.lornera.wadiz.R.drawable.launcher_icon_search),
                contentDescription = "검색",
                colorFilter = ColorFilter.tint(silverGrey),
            )
        }
        Box(
            modifier = Modifier
                .size(40.dp)
                .rippleClickable(color = darkSlate, onClick = onNotificationClick),
        ) {
            Image(
                modifier = Modifier.size(24.dp).align(Alignment.Center),
                painter = painterResource(com.lornera.wadiz.R.drawable.launcher_icon_noti),
                contentDescription = "알림센터 이동",
                colorFilter = ColorFilter.tint(silverGrey),
            )
            // A zero or negative count shows no badge at all.
            if (notificationCount > 0) {
                // Aligned to the box's top end, the badge is pulled 1.5 dp down and 4 dp in from
                // that corner, which brings it nearer the 24 dp icon centred 8 dp inside the box.
                CountBadge(
                    Modifier.padding(top = 1.5.dp, end = 4.dp).align(Alignment.TopEnd),
                    notificationCount.formatCount(99),
                    designTokens.components.badge.primary,
                )
            }
        }
    }
}
