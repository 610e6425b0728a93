/*
 * Draws a home-screen funding card in Compose. HomeFundingCard collects the item's wish state and
 * the view model's login state, so a change in either recomposes the card. It passes them, with
 * the view model's click handlers, to HomeFundingCardView. That view lays out a window-wide card
 * holding a thumbnail and a text block. Tapping the card reports the project, and the wish control
 * reports a wish; the wish control is enabled only while logged in.
 */
package homecard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.ext2.getWindowWidthSizeDp
import app.ui.theme.ColorPalette
import com.lornera.wadiz.R
import com.lornera.wadiz.model.home.HomeFundingCardModel
import com.lornera.wadiz.model.home.ProjectModel
import com.lornera.wadiz.view.main.home.HomeViewModel

@Composable
fun HomeFundingCard(
    viewModel: HomeViewModel,
    item: HomeFundingCardModel,
    position: Int,
) {
    val isWish by item.isWishFlow.collectAsState()
    val isLogin by viewModel.isLoginFlow.collectAsState()

    HomeFundingCardView(
        model = item,
        position = position,
        isWish = isWish,
        isLogin = isLogin,
        onWish = viewModel::clickWished,
        onProject = viewModel::clickProject,
    )
}

@Composable
private fun HomeFundingCardView(
    model: HomeFundingCardModel,
    position: Int,
    isWish: Boolean,
    isLogin: Boolean,
    onWish: (model: ProjectModel<*>) -> Unit,
    onProject: (model: ProjectModel<*>) -> Unit,
) {
    // The card is measured at the full window width, and the padding after it insets the visible
    // card 16dp per side. For example, a 360dp window gives a 328dp card.
    val screenWidth = getWindowWidthSizeDp().dp

    Card(
        modifier = Modifier
            .width(screenWidth)
            .padding(horizontal = 16.dp),
        elevation = CardDefaults.cardElevation(12.dp, 12.dp, 12.dp, 12.dp, 12.dp, 12.dp),
        onClick = {
            onProject(model)
        }
    ) {
        Column(
            modifier = Modifier
                .background(ColorPalette.white)
        ) {
            HomeCardThumbnail(
                imageUrl = model.thumbnailUrl,
                content = { if (model.isAd) HomeCardAdBadge() },
                badgeUrl = model.badgeUrls?.firstOrNull(),
                wishSelected = isWish,
                enabled = isLogin,
                onWishClick = {
                    onWish(model)
                },
            )

            HomeCardContents(
                title = model.keyTitleValue?.run {
                    stringResource(
                        R.string.project_subject_like,
                        this
                    )
                },
                subtitle = model.title,
                tag = model.makerName,
                labels = model.labels,
                imageUrl = model.makerClubIconUrl
            )
        }
    }
}
