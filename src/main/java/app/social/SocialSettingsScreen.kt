/*
 * Builds the Compose social settings screen from view-model flows and turns every tap or switch
 * change into a (BridgeActions, payload) call on one shared onClick callback. RouteSocialSettings
 * collects the flows and hands plain values to SocialSettingScreen. That screen stacks a header
 * (optional banner, contact link status, find-friends switch, delete row) above a recommendation
 * section. Switches pass their new Boolean as payload, content rows pass a path, and the delete
 * and relink handlers pass null. RefreshImage is the shared small icon that spins while its flag
 * is set.
 */
package app.social

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ripple
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lornera.wadiz.R
import app.bridge.BridgeActions
import com.lornera.wadiz.view.common.social.SocialSettingsViewModel
import app.ui.ext.toDp
import app.ui.theme.appTypography
import app.ui.theme.bold
import app.ui.theme.regular
import app.ui.theme.ColorPalette

/**
 * The whole row opens linkUrl through BridgeActions.openContents. Its divider is inset 16dp to line up with the
 * row's padding.
 */
@Composable
fun SocialContentRow(title: String, linkUrl: String, onClick: (BridgeActions, Any?) -> Unit) {
    // clickable comes before padding in the chain, so the touch target and ripple include the 16dp
    // and 8dp padding, not just the text.
    Box(
        Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = ColorPalette.darkSlate),
                onClick = SocialContentClickHandler(onClick, linkUrl))
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp), contentAlignment = Alignment.TopStart) {
        Text(
            title,
            Modifier.padding(bottom = 2.dp).align(Alignment.CenterStart),
            ColorPalette.darkSlate,
            style = appTypography.body1.regular().toDp())
        // The trailing arrow is pinned to the end of the Box, and its content description is built
        // from the title so each row announces a distinct label.
        Image(painterResource(R.drawable.ic_next_page),
            "$title 이동 버튼",
            Modifier.align(Alignment.CenterEnd),
            colorFilter = ColorFilter.tint(ColorPalette.snowGrey))
    }
    HorizontalDivider(Modifier.padding(start = 16.dp, end = 16.dp), 1.dp, ColorPalette.mistGrey)
}

@Composable
fun SocialFindFriendView(isShow: Boolean, onClick: (BridgeActions, Any?) -> Unit) {
    // The switch is controlled: it shows isShow and only forwards the requested value as the
    // EVENT_SOCIAL_CONTACTS_FIND payload, so it moves only after the caller feeds a new isShow
    // back.
    SocialSwitch(
        title = stringResource(R.string.social_setting_contact_find),
        description = stringResource(R.string.social_setting_contact_find_des),
        checked = isShow,
        onCheckedChange = { onClick(SocialEvent.EVENT_SOCIAL_CONTACTS_FIND, it) })
}

@Composable
fun SocialLinkView(isLink: Boolean, isFind: Boolean, updatedTime: String, onClick: (BridgeActions, Any?) -> Unit) {
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 24.dp, end = 16.dp)) {
        Text(stringResource(R.string.social_setting_contact),
            color = ColorPalette.darkSlate,
            style = appTypography.title5.bold().toDp())

        // The last-connected time and retry icon appear only when isFind is true; with isFind
        // false, only the heading is drawn.
        if(isFind){
            // The row stays clickable and ripples either way, but SocialLinkClickHandler sends the
            // link event only when isLink is false, so taps while linking do nothing.
            Row(Modifier.align(Alignment.CenterEnd)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(color = ColorPalette.darkSlate),
                    onClick = SocialLinkClickHandler(isLink, onClick))) {
                Text("$updatedTime 연결",
                    color = ColorPalette.mediumGrey,
                    style = appTypography.caption1.toDp())
                // isLink drives the spin, so the reset icon rotates for as long as isLink stays
                // true.
                RefreshImage(
                    Modifier.align(Alignment.CenterVertically),
                    isLink,
                    R.drawable.ic_reset,
                    "연락처 연결 재시도",
                    ColorFilter.tint(ColorPalette.slateGrey))
            }
        }
    }
}

@Composable
fun SocialRecommendFriends(allow: Boolean, onClick: (BridgeActions, Any?) -> Unit) {
    // Uses the same controlled-switch pattern as SocialFindFriendView, reporting
    // EVENT_SOCIAL_RECOMMEND with the requested Boolean.
    SocialSwitch(
        title = stringResource(R.string.social_setting_recommend_friends),
        description = stringResource(R.string.social_setting_recommend_friends_des),
        checked = allow,
        onCheckedChange = { onClick(SocialEvent.EVENT_SOCIAL_RECOMMEND, it) })
}

@Composable
fun SocialSettingContentTitle() {
    Text(
        stringResource(R.string.social_setting_recommend),
        Modifier.padding(start = 16.dp, top = 24.dp),
        ColorPalette.darkSlate,
        style = appTypography.title5.bold().toDp())
}

@Composable
fun SocialSettingContents(isShowFriends: Boolean = false, isFind: Boolean = false, onClick: (BridgeActions, Any?) -> Unit) {

    SocialSettingContentTitle()

    // The recommendation switch is only offered when isFind is true; the two content rows below
    // are always shown.
    if (isFind) {
        SocialRecommendFriends(isShowFriends, onClick)
    }

    Spacer(modifier = Modifier.height(16.dp))
    // These rows pass fixed web paths to openContents: the popular-supporter row comes first, then
    // an 8dp gap, then the followed-supporter row.
    SocialContentRow(
        stringResource(R.string.social_setting_supporter_popular),
        "/web/social/recommend/supporter", onClick)
    Spacer(modifier = Modifier.height(8.dp))
    SocialContentRow(
        stringResource(R.string.social_setting_supporter_my),
        "/web/social/followingsupporter", onClick)
}

@Composable
fun SocialSettingHeader(isLink: Boolean, isFind: Boolean, updatedTime: String,
                        isShowFriends: Boolean, isImport: Boolean = false,
                        isImported: Boolean = false, isPermission: Boolean = false, onClick: (BridgeActions, Any?) -> Unit) {
    // The banner is drawn above everything else, and only when isPermission is true.
    if (isPermission) {
        SocialPermissionBanner(onClick)
    }
    SocialLinkView(isLink, isFind, updatedTime, onClick)
    SocialFindFriendView(isFind, onClick)
    // Arguments are positional: isShowFriends becomes the delete row's isLink (disabling it and
    // spinning its icon), isImport becomes its isImported, and isImported becomes its isFind.
    SocialUploadedContactsDelete(isShowFriends, isImport, isImported, onClick)
}

@Composable
fun SocialSettingScreen(isLink: Boolean, isFind: Boolean, updatedTime: String,
                        isShow: Boolean, isImport: Boolean = false,
                        isImported: Boolean = false, isPermission: Boolean = false, isImporting: Boolean = false,
                        isDeleting: Boolean = false, onClick: (BridgeActions, Any?) -> Unit) {
    Column(modifier = Modifier.fillMaxSize()) {
        // isShow is handed to the header as isShowFriends, which ends up driving the delete row's
        // isLink.
        SocialSettingHeader(isLink, isFind, updatedTime, isShow, isImport, isImported, isPermission, onClick)
        HorizontalDivider(Modifier.padding(top = 24.dp), 8.dp, ColorPalette.mistGrey)
        // isImporting and isDeleting fill SocialSettingContents' isShowFriends and isFind, so
        // isDeleting decides whether the recommendation switch appears and isImporting sets its
        // checked state.
        SocialSettingContents(isImporting, isDeleting, onClick)
    }
}

@Composable
fun SocialSwitch(title: String, description: String, checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?) {
    Box(Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 24.dp, end = 16.dp)){
        // Title and description stack with 4dp between them, centred vertically in the Box, while
        // the switch is pinned to the top-end corner.
        Column(Modifier.align(Alignment.CenterStart),
            verticalArrangement = Arrangement.spacedBy(4.dp)){
            Text(title,
                color = ColorPalette.darkSlate,
                style = appTypography.body1.regular().toDp())
            Text(description,
                color = ColorPalette.mediumGrey,
                style = appTypography.caption1.regular().toDp())
        }

        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier.align(Alignment.TopEnd).width(50.dp).height(32.dp),
            colors = SwitchDefaults.colors(
                checkedThumbColor = ColorPalette.white,
                checkedTrackColor = ColorPalette.turquoise,
                checkedBorderColor = ColorPalette.turquoise,
                uncheckedThumbColor = ColorPalette.white,
                uncheckedTrackColor = ColorPalette.lightGrey,
                uncheckedBorderColor = ColorPalette.lightGrey,
                disabledCheckedBorderColor = ColorPalette.turquoise,
                disabledUncheckedBorderColor = ColorPalette.lightGrey))
    }
    // The divider sits 12dp below the row and is inset 16dp on both sides to match the row
    // padding.
    HorizontalDivider(Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp), 1.dp, ColorPalette.mistGrey)
}

@Composable
fun SocialUploadedContactsDelete(isLink: Boolean, isImported: Boolean = false, isFind: Boolean = false, onClick: (BridgeActions, Any?) -> Unit) {
    // Here padding comes before clickable, so unlike SocialContentRow, the 16dp margins lie
    // outside the touch target.
    Row(Modifier
        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(color = ColorPalette.darkSlate),
            enabled = (isImported || isFind) && !isLink,
            onClick = SocialDeleteClickHandler(onClick)
        )) {

        Text(
            stringResource(R.string.social_delete_contacts),
            color = if (!isImported && !isFind) ColorPalette.mediumGrey.copy(alpha = 0.4f) else ColorPalette.mediumGrey,
            style = appTypography.caption1.regular().toDp())
        // Passing isLink as isRefresh swaps the delete icon for the spinning reset icon while
        // isLink is true.
        RefreshImage(
            if (!isImported && !isFind) Modifier.alpha(0.4f) else Modifier,
            isLink,
            R.drawable.ic_delete,
            "업로드 연락처 삭제 버튼")
    }
}

@Composable
fun RefreshImage(modifier: Modifier = Modifier, isRefresh: Boolean, @DrawableRes id: Int,
                 contentDescription: String, color: ColorFilter? = null) {
    // Holds the rotation in degrees applied to the icon; it is remembered across recompositions
    // and written from the animation below.
    var refreshProgress by remember { mutableStateOf(0F) }

    // While refreshing, the icon keeps spinning a full turn every two seconds
    if(isRefresh) {
        // The transition is created inside the if, so it enters composition when isRefresh turns
        // true and leaves when it turns false, starting again from 0 next time.
        val infiniteTransition = rememberInfiniteTransition("")
        val angle by infiniteTransition.animateFloat(
            initialValue = 0f, targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(2000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart), label = ""
        )
        // Copying the animated angle into state reads it during composition, so each frame
        // recomposes RefreshImage. With a linear 2000ms tween, 500ms in gives 90° and 1500ms gives
        // 270°, then it restarts at 0.
        refreshProgress = angle
    } else refreshProgress = 0F

    // Runs whenever isRefresh changes and zeroes the angle once it is false, repeating what the
    // else branch above does on that composition.
    LaunchedEffect(isRefresh) {
        if(!isRefresh) refreshProgress = 0F
    }

    Image(
        painter = painterResource(if(isRefresh) R.drawable.ic_reset else id),
        contentDescription =contentDescription,
        modifier = modifier.padding(start = 4.dp).size(16.dp).rotate(refreshProgress),
        colorFilter = color)
}

@Composable
fun RouteSocialSettings(viewModel: SocialSettingsViewModel) {
    // Each flow is collected as state, so any emission recomposes the screen. Values are passed
    // positionally: for example, the loading flow becomes isLink and the recommendation-enabled
    // flow becomes isImporting.
    val enable = viewModel.getLoadingFlow().collectAsState().value
    val isFind = viewModel.getContactAllowedFlow().collectAsState().value
    val created = viewModel.getLastUpdatedContactFlow().collectAsState().value
    val isShow = viewModel.getDeleteProgressFlow().collectAsState().value
    val isImport = viewModel.getContactSyncedFlow().collectAsState().value
    val isImported = viewModel.getHasContactsFlow().collectAsState().value
    val isPermission = viewModel.isShowBannerStateFlow.collectAsState().value
    val isRefresh = viewModel.getRecommendationEnabledFlow().collectAsState().value
    val isDeleting = viewModel.getFriendRecommendationFlow().collectAsState().value

    // A null last-updated time becomes an empty string, so the link row shows its label with no
    // time; viewModel::onComposeEvent receives every event raised by the screen.
    SocialSettingScreen(enable, isFind, created ?: "",
        isShow, isImport, isImported, isPermission, isRefresh,
        isDeleting, viewModel::onComposeEvent)
}
