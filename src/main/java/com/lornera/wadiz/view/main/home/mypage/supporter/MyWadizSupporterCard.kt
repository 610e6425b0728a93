/*
 * Renders the supporter section of the my page screen as a set of stateless Compose cards: a login
 * header, a maker banner, participation counts with payment shortcuts, point and coupon totals,
 * and satisfaction, signature and supporter club banners. Each card takes its data from a model or
 * plain values and reports taps only through the uiEvent callback it receives, paired with a
 * payload that is Unit, the model, a point or a url. Several cards read the Boolean from
 * LocalFlagState as the login flag and switch between real values and guest text with it.
 * ParticipantsInfoBanner assembles the two private pieces, ParticipantsCountInfo and PaymentInfo,
 * inside one bordered card and reports its own disposal through a callback.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lornera.wadiz.R
import designsystem.modifier.rippleClickable
import com.lornera.wadiz.model.mypage.FundingMakerBannerModel
import com.lornera.wadiz.model.mypage.MyPageLoginModel
import com.lornera.wadiz.model.mypage.ParticipantCountModel
import com.lornera.wadiz.model.mypage.PointCouponModel
import com.lornera.wadiz.model.mypage.SupporterClubModel
import com.lornera.wadiz.network.dto.mypage.SignaturePoint
import app.bridge.BridgeActions
import app.ui.ext.toDp
import app.ui.base.ScreenStateHolder.flagState as LocalFlagState
import app.ui.theme.appTypography
import app.ui.theme.ColorPalette.lightGrey as ashGrey
import app.ui.theme.ColorPalette.black
import app.ui.theme.bold
import app.ui.theme.ColorPalette.darkSlate
import app.ui.theme.ColorPalette.turquoise as highlight
import app.ui.theme.ColorPalette.mistGrey as lineGrey
import app.ui.theme.ColorPalette.mistGrey
import app.ui.theme.ColorPalette.paleGrey
import app.ui.theme.regular
import app.ui.theme.bold as semiBold
import app.ui.theme.ColorPalette.silverGrey
import app.ui.theme.ColorPalette.slateGrey
import app.ui.theme.ColorPalette.mediumGrey as steelGrey
import app.ui.theme.ColorPalette.snowGrey as surface
import app.ext.formatInt as toCommaFormat

/**
 * Login header card. The avatar and the title column both open the profile url of the model
 * (the profile page when logged in, the login page when not). The badge opens the profile edit
 * page and the benefit pill sends CLICK_BENEFIT with Unit.
 */
@Composable
fun SupporterLoginCard(
    modifier: Modifier = Modifier,
    model: MyPageLoginModel,
    uiEvent: (BridgeActions, Any) -> Unit
) {

    // Collecting the flow as state makes the avatar recompose whenever a new image uri is emitted;
    // a null uri picks the fallback drawable below.
    val imageUri by model.imageUri.collectAsState()
    // Read once here and shared by the avatar, the badge, the title click and the subtitle choice,
    // so they all agree on the login state within one composition.
    val isLoggedIn = LocalFlagState.current

    // The benefit pill is only added when isShowBenefit is set; the title column keeps weight 1f
    // so it takes whatever width the avatar and pill leave over.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Box lets the edit badge be drawn over the avatar's bottom-end corner instead of taking
        // its own slot in the row.
        Box {
            // Border comes before clip, and clip before rippleClickable, so the ripple is cut to
            // the same 40dp circle as the outline.
            AsyncImage(
                // Falls back to the default profile drawable when no image is set
                model = imageUri ?: R.drawable.recent_edit_card_thumbnail_image_icon,
                contentDescription = "프로필 이미지",
                modifier = Modifier
                    .size(40.dp)
                    .border(1.dp, black.copy(alpha = 0.05f), RoundedCornerShape(100.dp))
                    .clip(RoundedCornerShape(100.dp))
                    .rippleClickable { uiEvent(BridgeActions.openContents, model.getProfileUrl(isLoggedIn)) },
                contentScale = ContentScale.Crop
            )

            // The edit badge exists only for logged-in users, because it opens the profile edit
            // page.
            if (isLoggedIn) {
                // An 18dp tall, 16dp wide frame holding two 16dp circles, shifted 1dp down so it
                // overhangs the avatar edge slightly.
                Box(
                    modifier = Modifier
                        .size(16.dp, 18.dp)
                        .offset(y = 1.dp)
                        .align(Alignment.BottomEnd)
                ) {
                    // The faint circle sits at the bottom, 2dp lower than the light circle above
                    // it (18 minus 16), so only its lower rim shows and reads as a shadow.
                    Box(
                        Modifier
                            .align(Alignment.BottomCenter)
                            .size(16.dp)
                            .background(darkSlate.copy(alpha = 0.06f), RoundedCornerShape(100.dp))
                    )
                    // The light circle is drawn after the shadow circle so it lies on top; its own
                    // rounded ripple keeps the tap highlight inside the circle.
                    Box(
                        modifier = Modifier
                            .size(16.dp)
                            .align(Alignment.TopCenter)
                            .background(surface, RoundedCornerShape(100.dp))
                            .rippleClickable(shape = RoundedCornerShape(100.dp)) { uiEvent(BridgeActions.openContents, "/web/wmypage/myprofile/modifyprofile") }
                    ) {
                        // A 10dp icon centred in the 16dp circle leaves a 3dp margin on each side.
                        Image(
                            imageVector = ImageVector.vectorResource(R.drawable.ic_mypage_profile_edit),
                            contentDescription = "프로필 변경",
                            modifier = Modifier
                                .size(10.dp)
                                .align(Alignment.Center),
                            colorFilter = ColorFilter.tint(silverGrey)
                        )
                    }
                }
            }
        }

        // The whole column is one tap target, so tapping the title or the subtitle opens the same
        // url as the avatar.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .rippleClickable { uiEvent(BridgeActions.openContents, model.getProfileUrl(isLoggedIn)) }
        ) {
            // Title and chevron share a row so the arrow follows the end of the text.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f, fill = false) lets a long title shrink and ellipsize while a short
                // one keeps its natural width, so the chevron stays right after the text instead
                // of being pushed to the far edge; a null title falls back to the login title
                // string.
                Text(
                    text = model.title.value ?: stringResource(R.string.mypage_supporter_login_title),
                    modifier = Modifier.weight(1f, fill = false),
                    color = darkSlate,
                    style = appTypography.headline2.bold().toDp()
                )
                // The title value doubles as the chevron's content description, which is null when
                // there is no title.
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_mypage_chevron_right_20),
                    contentDescription = model.title.value,
                    modifier = Modifier
                        .padding(start = 2.dp)
                        .size(20.dp),
                    colorFilter = ColorFilter.tint(silverGrey)
                )
            }

            // Subtitle choice: logged out gives the login subtitle; logged in with isSupporterClub
            // gives the club member line; logged in and not a club member gives null, and no
            // subtitle text is drawn.
            val subtitleRes = if (!isLoggedIn) {
                R.string.mypage_supporter_login_subtitle
            } else if (model.isSupporterClub) {
                R.string.mypage_supporter_club_member
            } else {
                null
            }
            // Skipping the Text for null removes its 4dp top padding as well, so the title sits
            // alone and centred.
            if (subtitleRes != null) {
                Text(
                    text = stringResource(subtitleRes),
                    modifier = Modifier.padding(top = 4.dp),
                    color = steelGrey,
                    style = appTypography.body1.semiBold().toDp()
                )
            }
        }

        // The pill reports CLICK_BENEFIT with a Unit payload; the ripple sits before border and
        // padding so the whole pill, padding included, is clickable.
        if (model.isShowBenefit) {
            // Border then background with the same 100dp shape gives a fully rounded outlined pill
            // around the icon and label.
            Row(
                modifier = Modifier
                    .rippleClickable { uiEvent(SupporterClickEvent.CLICK_BENEFIT, Unit) }
                    .border(1.dp, lineGrey, RoundedCornerShape(100.dp))
                    .background(paleGrey, RoundedCornerShape(100.dp))
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The composition is loaded from a raw resource id and remembered, so it is not
                // reloaded on every recomposition.
                val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(2131886082))
                // IterateForever keeps the 20dp animation looping for as long as the pill is on
                // screen.
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier.size(20.dp),
                    iterations = LottieConstants.IterateForever
                )
                // The label sits 8dp after the animation because of the row's spacedBy
                // arrangement.
                Text(
                    text = stringResource(R.string.mypage_benefit_pill),
                    color = darkSlate,
                    style = appTypography.caption1.regular().toDp()
                )
            }
        }
    }
}

/**
 * Outlined banner that sends CLICK_FUNDING_MAKER_BANNER with the whole model as payload, so the
 * receiver can use its fields without looking them up again.
 */
@Composable
fun FundingMakerBanner(
    modifier: Modifier = Modifier,
    model: FundingMakerBannerModel,
    uiEvent: (SupporterClickEvent, Any) -> Unit
) {
    // Ripple before border and padding makes the full 8dp rounded card the tap area, and the
    // ripple shape matches the border's corners.
    Row(
        modifier = modifier
            .rippleClickable(shape = RoundedCornerShape(8.dp)) { uiEvent(SupporterClickEvent.CLICK_FUNDING_MAKER_BANNER, model) }
            .border(1.dp, mistGrey, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fixed 24dp leading icon; the text column between it and the chevron takes the rest of
        // the width.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_mypage_make_project),
            contentDescription = "프로젝트 만들기",
            modifier = Modifier.size(24.dp)
        )
        // weight(1f) gives the text column all remaining space and keeps the trailing chevron
        // pinned to the right edge.
        Column(modifier = Modifier.weight(1f)) {
            // A null nickName falls back to the default name string; the greeting suffix is
            // appended in both cases, so a nickName of "abc" renders "abc님,".
            Text(
                text = (model.nickName ?: stringResource(R.string.mypage_maker_banner_default_name)) + "님,",
                modifier = Modifier.fillMaxWidth(),
                color = darkSlate,
                style = appTypography.body1.semiBold().toDp()
            )
            // The highlighted part and the fixed ending are two Text calls in one row so they can
            // take different colours while reading as one line.
            Row(modifier = Modifier.fillMaxWidth()) {
                // doingMessage is shown as given, in the highlight colour.
                Text(
                    text = model.doingMessage,
                    modifier = Modifier,
                    color = highlight,
                    style = appTypography.body1.bold().toDp()
                )
                // The fixed ending follows directly after doingMessage with no spacing between
                // them.
                Text(
                    text = "해 보실래요?",
                    modifier = Modifier,
                    color = darkSlate,
                    style = appTypography.body1.bold().toDp()
                )
            }
        }
        // Smaller 16dp chevron tinted slateGrey, as used on the other banner arrows in this file.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_mypage_chevron_right_20),
            contentDescription = "프로젝트 만들기 화살표",
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(slateGrey)
        )
    }
}

/**
 * Top half of ParticipantsInfoBanner: two equal-width tap cells for the funding or preorder count
 * and the store count, separated by a vertical line.
 */
@Composable
private fun ParticipantsCountInfo(
    modifier: Modifier,
    fundingPreorderCount: Int,
    storeCount: Int,
    uiEvent: (SupporterClickEvent, Any) -> Unit
) {
    // The login flag decides whether the counts or the guest placeholder text is shown.
    val isLoggedIn = LocalFlagState.current

    // IntrinsicSize.Min sizes the row to the taller cell's minimum height, which lets the
    // VerticalDivider stretch to exactly that height instead of to the incoming maximum.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
    ) {
        // The left cell's ripple rounds only its top-start corner, matching the 8dp outer border
        // drawn by ParticipantsInfoBanner.
        Column(
            modifier = Modifier
                .weight(1f)
                .rippleClickable(shape = RoundedCornerShape(topStart = 8.dp)) {
                    // Sends CLICK_FUNDING_COUNT with a Unit payload; the count itself is not
                    // passed along.
                    uiEvent(SupporterClickEvent.CLICK_FUNDING_COUNT, Unit)
                }
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // Weighting the label inside the column makes it absorb any extra height, pushing the
            // count row to the bottom so both cells' numbers line up.
            Text(
                text = stringResource(R.string.mypage_participation_funding_label),
                modifier = Modifier.weight(1f),
                color = silverGrey,
                style = appTypography.body1.regular().toDp()
            )
            // The count and its chevron share a row; the 4dp top padding separates it from the
            // label.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Logged in shows fundingPreorderCount formatted with formatInt; logged out shows
                // the guest string whatever the count is, so a count of 0 appears only when logged
                // in.
                Text(
                    text = if (isLoggedIn) fundingPreorderCount.toCommaFormat() else stringResource(R.string.mypage_count_guest),
                    modifier = Modifier.weight(1f),
                    color = darkSlate,
                    style = appTypography.headline2.bold().toDp()
                )
                // The chevron keeps its 16dp width because the count text before it takes the
                // remaining width with weight 1f.
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_mypage_chevron_right_20),
                    contentDescription = "펀딩/프리오더 참여내역",
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(slateGrey)
                )
            }
        }
        // Drawn between the two cells, and full height thanks to the row's intrinsic height.
        VerticalDivider(thickness = 1.dp, color = lineGrey)
        // The right cell mirrors the left one, rounding only its top-end corner to match the outer
        // border.
        Column(
            modifier = Modifier
                .rippleClickable(shape = RoundedCornerShape(topEnd = 8.dp)) {
                    // Sends CLICK_STORE_COUNT with a Unit payload.
                    uiEvent(SupporterClickEvent.CLICK_STORE_COUNT, Unit)
                }
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .weight(1f)
        ) {
            // Same bottom-aligning weight trick as the left label, so the two counts stay level.
            Text(
                text = stringResource(R.string.mypage_participation_store_label),
                modifier = Modifier.weight(1f),
                color = silverGrey,
                style = appTypography.body1.regular().toDp()
            )
            // Count row for the store cell, laid out like the funding one.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // storeCount follows the same login rule: the formatted number when logged in, the
                // guest text otherwise.
                Text(
                    text = if (isLoggedIn) storeCount.toCommaFormat() else stringResource(R.string.mypage_count_guest),
                    modifier = Modifier.weight(1f),
                    color = darkSlate,
                    style = appTypography.headline2.bold().toDp()
                )
                // Trailing arrow for the store count cell.
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_mypage_chevron_right_20),
                    contentDescription = "스토어 참여내역",
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(slateGrey)
                )
            }
        }
    }
}

/**
 * Bordered card stacking the participation counts above the payment shortcut row; both children
 * forward their taps to the same uiEvent.
 */
@Composable
fun ParticipantsInfoBanner(
    modifier: Modifier = Modifier,
    model: ParticipantCountModel = ParticipantCountModel(),
    onDispose: () -> Unit,
    uiEvent: (SupporterClickEvent, Any) -> Unit
) {
    // Keyed on Unit, the effect starts once when the banner enters composition and its cleanup
    // runs only when the banner leaves, not on recomposition.
    DisposableEffect(Unit) {
        // The explicit this selects the scope's onDispose registration; the inner call then runs
        // the onDispose parameter passed in by the caller.
        this.onDispose { onDispose() }
    }

    // The 8dp rounded border is drawn here once for both halves; the children shape their ripples
    // and clips to fit inside its corners.
    Column(
        modifier = modifier
            .border(1.dp, mistGrey, RoundedCornerShape(8.dp))
            .fillMaxWidth()
    ) {
        // Only the two counts are passed down, not the whole model.
        ParticipantsCountInfo(
            Modifier.fillMaxWidth(),
            model.fundingPreorderCount,
            model.storeCount,
            uiEvent
        )
        // Separates the count cells from the grey payment row.
        HorizontalDivider(thickness = 1.dp, color = lineGrey)
        // cardCompanyName may be null; PaymentInfo decides the label from that.
        PaymentInfo(
            Modifier.fillMaxWidth(),
            model.cardCompanyName,
            uiEvent
        )
    }
}

/**
 * Bottom row of ParticipantsInfoBanner with three equal-width tap cells: recent, wish list and
 * easy payment.
 */
@Composable
private fun PaymentInfo(
    modifier: Modifier,
    cardCompanyName: String?,
    uiEvent: (SupporterClickEvent, Any) -> Unit
) {
    // Clipping the bottom corners to 8dp keeps the grey background from poking past the parent's
    // rounded border.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp))
            .background(paleGrey),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // IntrinsicSize.Min gives the trailing divider the text's height rather than the full
        // available height.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .rippleClickable { uiEvent(SupporterClickEvent.CLICK_RECENT, Unit) }
                .weight(1f)
                .padding(vertical = 11.dp)
        ) {
            // The centred label takes the cell's width minus the divider, so the divider sits on
            // the cell's right edge.
            Text(
                text = stringResource(R.string.mypage_recent_label),
                modifier = Modifier.weight(1f),
                color = silverGrey,
                textAlign = TextAlign.Center,
                style = appTypography.body1.regular().toDp()
            )
            // Each of the first two cells draws its own right-hand divider; the last cell has
            // none.
            VerticalDivider(thickness = 1.dp, color = lineGrey)
        }
        // Same layout as the recent cell, reporting CLICK_WISH_MENU instead.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .rippleClickable { uiEvent(SupporterClickEvent.CLICK_WISH_MENU, Unit) }
                .weight(1f)
                .padding(vertical = 11.dp)
        ) {
            // Centred wish list label, weighted like the recent label so the divider sits on the
            // cell's right edge.
            Text(
                text = stringResource(R.string.mypage_wish_label),
                modifier = Modifier.weight(1f),
                color = silverGrey,
                textAlign = TextAlign.Center,
                style = appTypography.body1.regular().toDp()
            )
            // Divider between the wish and payment cells.
            VerticalDivider(thickness = 1.dp, color = lineGrey)
        }
        // The payment cell centres its icon and text as one group with 4dp between them.
        Row(
            modifier = Modifier
                .rippleClickable { uiEvent(SupporterClickEvent.CLICK_CREDIT_CARD, Unit) }
                .weight(1f)
                .padding(vertical = 11.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a card company name, the payment icon and that name are shown; with null, no
            // icon is drawn and the default easy payment label is used instead.
            if (cardCompanyName != null) {
                // Fixed 16dp icon shown only alongside a card company name.
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_mypage_easy_payment),
                    contentDescription = "간편결제",
                    modifier = Modifier.size(16.dp)
                )
            }
            // Falls back to the easy payment label string when cardCompanyName is null.
            Text(
                text = cardCompanyName ?: stringResource(R.string.mypage_easy_payment_label),
                color = silverGrey,
                textAlign = TextAlign.Center,
                style = appTypography.body1.regular().toDp()
            )
        }
    }
}

/**
 * Grey rounded card split into point and coupon halves; logged-in users see the values, guests see
 * a caption below the halves instead.
 */
@Composable
fun PointCouponBanner(
    modifier: Modifier = Modifier,
    model: PointCouponModel = PointCouponModel(),
    uiEvent: (SupporterClickEvent, Any) -> Unit
) {
    // The login flag controls both the value texts in each half and the guest caption under the
    // row.
    val isLoggedIn = LocalFlagState.current

    // Background and border share the 8dp shape so the fill and the outline round the same
    // corners.
    Column(
        modifier = modifier
            .background(paleGrey, RoundedCornerShape(8.dp))
            .border(1.dp, mistGrey, RoundedCornerShape(8.dp))
    ) {
        // spacedBy(8.dp) only adds space when the guest caption is present, since otherwise there
        // is a single child.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // IntrinsicSize.Min lets the middle divider match the halves' height.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The point half's ripple rounds both left corners to fit the card.
                Row(
                    modifier = Modifier
                        .rippleClickable(shape = RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp)) {
                            // Sends CLICK_POINT with Unit; the point value stays in the model.
                            uiEvent(SupporterClickEvent.CLICK_POINT, Unit)
                        }
                        .weight(1f)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Label is always shown, logged in or not.
                    Text(
                        text = stringResource(R.string.mypage_point_label),
                        color = silverGrey,
                        style = appTypography.body1.regular().toDp()
                    )
                    // Hidden for guests, so the label stands alone in the half.
                    if (isLoggedIn) {
                        // model.point is formatted with formatInt and inserted into a format
                        // string; fillMaxWidth with End alignment pushes it to the right edge of
                        // the half.
                        Text(
                            text = stringResource(R.string.benefit_home_title_text, model.point.toCommaFormat()),
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .fillMaxWidth(),
                            color = darkSlate,
                            textAlign = TextAlign.End,
                            style = appTypography.caption1.bold().toDp()
                        )
                    }
                }
                // Vertical padding shortens the divider by 12dp at top and bottom so it does not
                // touch the card edges.
                VerticalDivider(
                    modifier = Modifier.padding(vertical = 12.dp),
                    thickness = 1.dp,
                    color = lineGrey
                )
                // The coupon half mirrors the point half with both right corners rounded.
                Row(
                    modifier = Modifier
                        .rippleClickable(shape = RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)) {
                            // Sends CLICK_COUPON with Unit.
                            uiEvent(SupporterClickEvent.CLICK_COUPON, Unit)
                        }
                        .weight(1f)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Coupon label, shown in both login states.
                    Text(
                        text = stringResource(R.string.mypage_coupon_label),
                        color = silverGrey,
                        style = appTypography.body1.regular().toDp()
                    )
                    // Same guest rule as the point value.
                    if (isLoggedIn) {
                        // model.coupon is formatted and inserted into its own format string,
                        // right-aligned like the point value.
                        Text(
                            text = stringResource(R.string.benefit_home_count_text, model.coupon.toCommaFormat()),
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .fillMaxWidth(),
                            color = darkSlate,
                            textAlign = TextAlign.End,
                            style = appTypography.caption1.bold().toDp()
                        )
                    }
                }
            }
            // Guests get this caption instead of the two values; with no bottom padding on the row
            // above, its 12dp bottom padding closes the card.
            if (!isLoggedIn) {
                // 16dp side padding lines it up with the labels in the halves.
                Text(
                    text = stringResource(R.string.mypage_point_coupon_guest),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                    color = ashGrey,
                    style = appTypography.caption1.semiBold().toDp()
                )
            }
        }
    }
}

/**
 * Outlined banner with a fixed label that sends CLICK_SATISFACTION_BANNER with a Unit payload.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SatisfactionBanner(
    modifier: Modifier = Modifier,
    uiEvent: (SupporterClickEvent, Any) -> Unit
) {
    // Ripple first, then border and padding, so the whole rounded card reacts to a tap.
    Row(
        modifier = modifier
            .rippleClickable(shape = RoundedCornerShape(8.dp)) { uiEvent(SupporterClickEvent.CLICK_SATISFACTION_BANNER, Unit) }
            .border(1.dp, mistGrey, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A FlowRow would wrap extra items to new lines with 8dp gaps; here it holds only the one
        // label.
        FlowRow(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The label text is fixed in code, not taken from a string resource.
            Text(text = "만족도 쓰기", color = darkSlate, style = appTypography.body1.bold().toDp())
        }
        // Arrow at the row's end; the FlowRow's weight keeps it on the right edge.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_mypage_chevron_right_20),
            contentDescription = "만족도 쓰기 화살표",
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(slateGrey)
        )
    }
}

/**
 * Outlined banner that shows HTML-formatted signature point text and sends
 * CLICK_SIGNATURE_POINT_BANNER with the SignaturePoint as payload.
 */
@Composable
fun SignaturePointBanner(
    modifier: Modifier = Modifier,
    point: SignaturePoint = SignaturePoint(),
    uiEvent: (SupporterClickEvent, Any) -> Unit
) {
    // The login flag is handed to getSignatureBannerText, so the text changes with the login
    // state.
    val isLoggedIn = LocalFlagState.current

    // Unlike the other banners this row has no spacedBy arrangement; the text's start padding
    // provides the 8dp gap after the icon.
    Row(
        modifier = modifier
            .rippleClickable(shape = RoundedCornerShape(8.dp)) { uiEvent(SupporterClickEvent.CLICK_SIGNATURE_POINT_BANNER, point) }
            .border(1.dp, mistGrey, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 24dp leading icon, the same size as the maker banner's icon.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_mypage_signature_point),
            contentDescription = "지지서명",
            modifier = Modifier.size(24.dp)
        )
        // fromHtml turns the markup returned for the current login state into styled text, so
        // formatting tags show as styling rather than raw tags.
        Text(
            text = AnnotatedString.fromHtml(point.getSignatureBannerText(isLoggedIn)),
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp),
            color = darkSlate,
            style = appTypography.body1.toDp()
        )
        // Trailing 16dp arrow kept on the right by the text's weight.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_mypage_chevron_right_20),
            contentDescription = "지지서명 화살표",
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(slateGrey)
        )
    }
}

/**
 * Outlined banner that sends CLICK_SUPPORTER_CLUB_BANNER with the whole SupporterClubModel as
 * payload.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SupporterClubCardBanner(
    modifier: Modifier = Modifier,
    model: SupporterClubModel = SupporterClubModel(),
    uiEvent: (SupporterClickEvent, Any) -> Unit
) {
    // Same outlined tap card layout as the satisfaction banner, 16dp between the content and the
    // arrow.
    Row(
        modifier = modifier
            .rippleClickable(shape = RoundedCornerShape(8.dp)) { uiEvent(SupporterClickEvent.CLICK_SUPPORTER_CLUB_BANNER, model) }
            .border(1.dp, mistGrey, RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // FlowRow puts the description next to the icon when both fit and moves it to the next
        // line, 8dp below, when they do not.
        FlowRow(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Icon and optional membership label stay together as one FlowRow item, so they always
            // wrap as a unit.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // No size is set, so the icon keeps its intrinsic size.
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_mypage_supporter_club),
                    contentDescription = "서포터 클럽"
                )
                // The membership label is drawn only when isSubscribedMembership is true;
                // otherwise the icon stands alone.
                if (model.isSubscribedMembership) {
                    // Bold membership text set 8dp after the icon.
                    Text(
                        text = stringResource(R.string.benefit_home_description_text_string_membership_text),
                        modifier = Modifier.padding(start = 8.dp),
                        style = appTypography.body1.bold().toDp()
                    )
                }
            }
            // descriptionHtml is parsed as HTML, so any markup it contains renders as styling.
            Text(
                text = AnnotatedString.fromHtml(model.descriptionHtml),
                modifier = Modifier.align(Alignment.CenterVertically),
                color = darkSlate,
                style = appTypography.body1.toDp()
            )
        }
        // Trailing arrow, the same as on the other banners.
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.ic_mypage_chevron_right_20),
            contentDescription = "서포터 클럽 화살표",
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(slateGrey)
        )
    }
}
