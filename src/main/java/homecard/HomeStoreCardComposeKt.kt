/*
 * Renders a home-screen store card for one HomeStoreCardModel with Jetpack Compose. HomeStoreCard
 * is the stateful entry point: it turns the item's wish flow and the view model's login flow into
 * Compose state, wraps the view model's click methods in remembered lambdas, and hands plain
 * values to the private HomeStoreCardView. That view only draws: a thumbnail with optional ad and
 * promotion overlays, then the text contents with a rating row and a wrapping row of badges. Card
 * and wish clicks go back out through the lambdas with the whole item as the argument.
 */
package homecard

import app.ui.theme.appTypography

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lornera.wadiz.R
import com.lornera.wadiz.model.home.HomeStoreCardModel
import com.lornera.wadiz.model.home.ProjectModel
import com.lornera.wadiz.view.main.home.HomeViewModel
import app.designsystem.button.BadgeComponent
import badge.BadgeStyles
import app.ui.theme.bold
import app.ui.theme.ColorPalette.white as colorWhite
import app.ui.theme.ColorPalette.darkSlate
import app.ui.theme.ColorPalette.mediumGrey
import app.ui.theme.regular
import app.ui.theme.ColorPalette.turquoise
import app.ui.ext.toDp

/**
 * The caller supplies thumbnailImagePlaceholder as a resource id, which is handed unchanged to the
 * thumbnail as resId.
 */
@Composable
fun HomeStoreCard(
    viewModel: HomeViewModel,
    item: HomeStoreCardModel,
    thumbnailImagePlaceholder: Int
) {
    val isWishedState = item.isWishFlow.collectAsState()  //flow로 위시가 변할 되도록 바로 연동

    val isLoggedInState =
        viewModel.isLoginFlow.collectAsState()    //로그인가 든 이벤트 발생 시 전역으로 바로 변경되도록 연동

    // 람다 캐시 : viewModel이 바뀔 때만 새 람다 생성
    val onWishClick = remember(viewModel){
        { model:ProjectModel<*> ->
            viewModel.clickWished(model)
        }
    }
    val onProjectClick = remember(viewModel) {
        { model : ProjectModel<*> ->
            viewModel.clickProject(model)
        }
    }
    // Reading .value during composition subscribes this function to both states, so a new emission
    // from either flow re-runs it and passes the fresh booleans down.
    HomeStoreCardView(
        item,
        thumbnailImagePlaceholder,
        isWished = isWishedState.value,
        isLoggedIn = isLoggedInState.value,
        onWishClick = onWishClick,
        onProjectClick = onProjectClick
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun HomeStoreCardView(
    item: HomeStoreCardModel,
    thumbnailImagePlaceholder: Int,
    isWished: Boolean,
    isLoggedIn: Boolean,
    onWishClick: (ProjectModel<*>) -> Unit,
    onProjectClick: (ProjectModel<*>) -> Unit
) {
    // A tap on the card reports the item as a project click. Elevation is 12.dp for the default,
    // pressed, focused, hovered, dragged and disabled states alike, so it does not change with
    // interaction.
    Card(
        onClick = {
            onProjectClick(item)
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        elevation = CardDefaults.cardElevation(12.dp, 12.dp, 12.dp, 12.dp, 12.dp, 12.dp)
    ) {
        Column(modifier = Modifier.background(colorWhite)) {

            val thumbnailUrl: String? = item.thumbnailUrl
            // Holds the first entry of badgeUrls, or null when the list is null or empty. It is
            // passed as the thumbnail's badgeUrl, not as its image.
            val thumbnailImage =
                item.badgeUrls?.firstOrNull()

            // enabled carries the login state and wishSelected carries the collected wish state.
            // The wish lambda binds this item, so the caller's handler receives it.
            HomeCardThumbnail(
                imageUrl = thumbnailUrl,
                resId = thumbnailImagePlaceholder,
                enabled = isLoggedIn,
                wishSelected = isWished,
                badgeUrl = thumbnailImage,
                onWishClick = { onWishClick(item) }
            ) {
                // Both overlays are emitted inside the thumbnail's content, with the ad badge
                // first and the promotion strip after it.
                if (item.isAd) HomeCardAdBadge()
                val promotionTag: String? = item.promotionLabel

                // A null label skips the strip entirely. Any other label draws a full-width
                // turquoise bar aligned to the top centre, with white centred text.
                if (promotionTag != null) {
                    Text(
                        text = promotionTag,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(turquoise)
                            .align(Alignment.TopCenter)
                            .padding(vertical = 3.dp),
                        color = colorWhite,
                        textAlign = TextAlign.Center,
                        style = appTypography.caption1.bold().toDp(),
                    )
                }
            }

            // This is null when keyTitleValue is null. Otherwise the value is substituted into the
            // store_key_title_content format and passed as the title.
            val keyString = item.keyTitleValue?.let { stringResource(id = R.string.store_key_title_content, it) }

            HomeCardContents(
                title = keyString,
                subtitle = item.title,
                tag = item.makerName,
                labels = item.labels,
                imageUrl = item.makerClubIconUrl
            ) {
                // The two parts are independent. With score 4.5 and count 0, only the star and the
                // score show. With score 0 and count 12, the row starts with the 4.dp spacer and
                // then the count text.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // 리뷰, 별점
                    if (item.satisfactionScore > 0.0f) {
                        Image(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_star_rating),
                            contentDescription = "평점"
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        // Shows satisfactionScoreToString, a string the model already formats,
                        // rather than the float itself.
                        Text(
                            text = item.satisfactionScoreToString,
                            color = darkSlate,
                            style = appTypography.body1.bold().toDp()
                        )
                    }

                    if (item.satisfactionCount > 0) {
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = stringResource(id = R.string.store_satisfaction_comment, item.satisfactionCount),
                            color = mediumGrey,
                            style = appTypography.caption1.regular().toDp()
                        )
                    }
                }

                // Badges wrap onto new lines when the width runs out, with 4.dp between them
                // horizontally.
                FlowRow(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    if (item.isWadizOnly) BadgeComponent(text = stringResource(id = R.string.store_only_label), badgeStyle = BadgeStyles.labelRed)
                    // This badge has no condition, so it appears on every card, right after the
                    // optional only-label badge.
                    BadgeComponent(
                        text = stringResource(id = R.string.common_store_today_count),
                        badgeStyle = BadgeStyles.reversalPrimary
                    )
                    if (item.isWaDelivery) BadgeComponent(text = stringResource(id = R.string.wa_delivery), badgeStyle = BadgeStyles.labelNormal)
                    if (item.isFreeShipping) {
                        BadgeComponent(
                            text = stringResource(id = R.string.common_comment_count),
                            badgeStyle = BadgeStyles.reversalPrimary
                        )
                    }
                }
            }
        }
    }
}
