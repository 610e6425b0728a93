/*
 * Builds the home screen's top bar in Compose: a rounded search field, an optional QR-scan button
 * and a notification button with an unread-count badge. HomeTopBarRoot reads three flows from the
 * Hilt-provided HomeViewModel and passes their current values to the stateless HomeTopBar, which
 * lays out the three pieces in one row. Every tap goes out through the single onEvent callback as
 * a HomeAnalyticsEvent value plus an optional payload. On the QR button, onEvent is sent first and
 * then a QRReaderDialog is shown directly through the activity's fragment manager.
 */
package com.lornera.wadiz.view.main.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lornera.wadiz.R
import app.bridge.BridgeActions as UiEvent
import designsystem.modifier.rippleClickable
import com.lornera.wadiz.network.remoteconfig.ScanQRFeatures
import components.CountBadge
import app.ui.ext.formatCount
import ext.nonScaledTextStyle
import qrreader.QRReaderDialog
import app.ui.theme.ColorPalette.turquoise as cyan
import app.ui.theme.ColorPalette.darkSlate
import app.ui.theme.ColorPalette.silverGrey as iconTint
import app.ui.theme.regular
import app.ui.theme.ColorPalette.silverGrey
import app.ui.theme.appTypography as typography
import app.ui.theme.ColorPalette.white
import tokens.designTokens
import android.content.ContextWrapper

/**
 * Two tap targets: the whole card sends CLICK_SEARCH_BAR, and the search icon has its own
 * clickable that sends CLICK_SEARCH_ICON for taps on the icon itself. Both pass null as the
 * payload.
 */
@Composable
internal fun HomeSearchBar(
    modifier: Modifier,
    placeholder: String?,
    onEvent: (UiEvent, Any?) -> Unit,
) {

    fun clickSearchBar() {
        onEvent(HomeAnalyticsEvent.CLICK_SEARCH_BAR, null)
    }

    Card(
        onClick = { clickSearchBar() },
        modifier = modifier,
        shape = RoundedCornerShape(size = 100.dp),
        colors = CardDefaults.cardColors(containerColor = white),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, cyan),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // A null placeholder falls back to the hint resource in silverGrey. A non-null one,
            // even an empty string, is drawn in darkSlate. weight(1f) gives the text whatever
            // width the divider and icon leave. Long text is cut to one line with an ellipsis.
            Text(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .padding(start = 16.dp)
                    .weight(1f),
                text = placeholder ?: stringResource(R.string.home_search_bar_hint),
                color = if (placeholder == null) silverGrey else darkSlate,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = nonScaledTextStyle(typography.body1.regular()),
            )

            VerticalDivider(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .height(16.dp),
                thickness = 1.dp,
            )

            Image(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .rippleClickable(
                        color = darkSlate,
                        onClick = { onEvent(HomeAnalyticsEvent.CLICK_SEARCH_ICON, null) }
                    ),
                painter = painterResource(R.drawable.launcher_icon_search),
                contentDescription = "검색 버튼"
            )
        }
    }

}


/**
 * The search bar takes weight 1f, so it shrinks or grows around the fixed 40dp QR and notification
 * boxes, with 8dp between items.
 */
@Composable
internal fun HomeTopBar(
    placeholder: String?,
    features: ScanQRFeatures? = null,
    notificationCount: Int,
    onEvent: (UiEvent, Any?) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically) {

        HomeSearchBar(
            modifier = Modifier.weight(1f),
            placeholder = placeholder,
            onEvent = onEvent,
        )

        // QR 코드 영역
        if (features?.isOn == true) {
            QRBox(features, onEvent)
        }

        NotificationBox(notificationCount, onEvent)
    }
}

/**
 * Each value is collected with collectAsStateWithLifecycle, so the bar recomposes whenever any of
 * the three flows emits. A null searchBarData gives a null placeholder, which makes the search bar
 * show its hint text. Every event from the bar goes to onComposeEvent on the same view model.
 */
@Composable
internal fun HomeTopBarRoot(
    model: HomeViewModel = hiltViewModel()
) {
    val searchBarData by model.searchBarData.collectAsStateWithLifecycle()
    val features by model.getScanQRFeatures().collectAsStateWithLifecycle()
    val notificationCount by model.getInboxUseCase.unreadCount.collectAsStateWithLifecycle()

    HomeTopBar(
        placeholder = searchBarData?.placeholder,
        features = features,
        notificationCount = notificationCount,
        onEvent = model::onComposeEvent
    )
}

@Composable
internal fun NotificationBox(
    notificationCount: Int,
    onEvent: (UiEvent, Any?) -> Unit,
) {
    // The notification tap carries a path string as its payload, unlike the other events here,
    // which send null.
    Box(
        modifier = Modifier
            .size(40.dp)
            .rippleClickable(
                color = darkSlate,
                onClick = { onEvent(HomeAnalyticsEvent.CLICK_NOTIFICATION, "/web/wmypage/notification") }
            ),
    ) {

        Image(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            painter = painterResource(R.drawable.launcher_icon_noti),
            contentDescription = "알림센터 이동",
            colorFilter = ColorFilter.tint(iconTint),
        )

        // A count of zero or below shows no badge. Otherwise the badge text is the count formatted
        // by formatCount with 99 passed in, and the badge is pinned to the icon's top-end corner.
        if (notificationCount > 0) {
            CountBadge(
                Modifier
                    .padding(top = 1.5.dp, end = 4.dp)
                    .align(Alignment.TopEnd),
                notificationCount.formatCount(99),
                designTokens.components.badge.primary,
            )
        }
    }
}

@Composable
internal fun QRBox(
    qrCodeData: ScanQRFeatures,
    onEvent: (UiEvent, Any?) -> Unit,
) {

    // LocalContext 가 래퍼일 때 baseContext 에서 액티비티를 얻음
    val activity = (LocalContext.current as? ContextWrapper)?.baseContext as? FragmentActivity
    val fm = activity?.supportFragmentManager

    // With no fragment manager the tap does nothing at all: no event is sent and no dialog is
    // shown. Otherwise the event is sent before a new QRReaderDialog is shown under the tag "qr
    // dialog".
    val scanQR: () -> Unit = {
        if (fm != null) {
            onEvent(HomeAnalyticsEvent.CLICK_QR_CODE, null)
            QRReaderDialog().show(fm, "qr dialog")
        }
    }

    // Called before the branch below, so it runs in every composition whichever icon ends up
    // drawn. A null lottieJsonUrl is passed as an empty string.
    val composition = rememberLottieComposition(LottieCompositionSpec.Url(qrCodeData.lottieJsonUrl ?: ""))

    Box(
        modifier = Modifier
            .size(40.dp)
            .rippleClickable(
                color = darkSlate,
                onClick = scanQR
            ),
    ) {
        // Icon precedence: a non-empty lottieJsonUrl plays an endlessly looping animation. Failing
        // that, a non-empty imageUrl is loaded remotely. Otherwise the bundled QR drawable is
        // used. For example, lottieJsonUrl "" with imageUrl set picks the AsyncImage branch.
        if (qrCodeData.lottieJsonUrl?.isNotEmpty() == true) {
            LottieAnimation(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center),
                composition = composition.value,
                iterations = LottieConstants.IterateForever,
            )
        } else if (qrCodeData.imageUrl.isNullOrEmpty().not()) {
            // Crop scales the remote image to fill the 24dp square and cuts off any overflow.
            AsyncImage(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center),
                model = qrCodeData.imageUrl,
                contentDescription = "QR 코드 리더",
                contentScale = ContentScale.Crop,
            )
        } else {
            Image(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center),
                painter = painterResource(R.drawable.launcher_icon_qr),
                contentDescription = "QR 코드 리더",
            )
        }
    }

}
