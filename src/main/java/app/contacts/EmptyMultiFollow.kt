/*
 * Draws the empty state of the multi-follow screen: a header row with a title and a close icon,
 * then an error image and a button. Both clickable parts report through the same action callback
 * with MultiFollowAction.DISMISS. They differ only in the data they pass: the close icon passes
 * null and the button passes a pair.
 */
package app.contacts

import app.ui.ext.toDp
import app.ui.theme.appTypography
import com.lornera.wadiz.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.button.ButtonComponent
import app.ui.theme.ColorPalette
import button.ButtonDefaults
import designsystem.modifier.rippleClickable

@Composable
fun EmptyMultiFollowHeader(action: (MultiFollowAction, Any?) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 24.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width the close icon leaves, so a long title wraps
        // instead of pushing the icon off the row.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            text = stringResource(R.string.btn_friend_recommend),
            color = ColorPalette.darkSlate,
            style = appTypography.headline2.toDp(),
        )

        // Aligned to the top of the row, so it stays level with the title's first line when the
        // title wraps onto several lines.
        Image(
            painter = painterResource(id = R.drawable.ic_delete_back_24px),
            contentDescription = "닫기",
            modifier = Modifier
                .align(Alignment.Top)
                .rippleClickable(color = ColorPalette.darkSlate) {
                    action(MultiFollowAction.DISMISS, null)
                },
        )
    }
}

@Composable
fun EmptyMultiFollowScreen(action: (MultiFollowAction, Any?) -> Unit) {
    Column(
        modifier = Modifier,
    ) {
        EmptyMultiFollowHeader(action)
        Image(
            painter = painterResource(id = R.drawable.ic_empty_contact_load_error),
            contentDescription = "친구 찾기 실패 이미지",
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ),
        )
        val sendSupporterText = stringResource(R.string.send_supporter_link)
        // Dismisses with the pair (5, "/web/social/recommend/supporter") as data instead of null,
        // so whoever handles the dismiss can tell this exit apart from the close icon.
        ButtonComponent(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            sendSupporterText,
            ButtonDefaults.defaultButton.asSolid().asMint(),
            icon = R.drawable.ic_contact_image_305827_link,
            onClick = {
                action(
                    MultiFollowAction.DISMISS,
                    5 to "/web/social/recommend/supporter"
                )
            })
    }
}
