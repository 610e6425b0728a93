/*
 * Renders a pre-order project card for a home list. The public composable collects the item's wish
 * flow and the view model's login flow as Compose state. It passes both to a private stateless
 * view, together with the view model's clickWished and clickProject references, so the card
 * recomposes whenever either flow emits. Tapping the card reports the item as a project, and the
 * thumbnail's wish button reports the same item.
 */
package homecard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorPalette
import com.lornera.wadiz.R
import com.lornera.wadiz.model.home.HomePreorderCardModel
import com.lornera.wadiz.model.home.ProjectModel
import com.lornera.wadiz.view.main.home.HomeViewModel

@Composable
fun HomePreorderCard(viewModel: HomeViewModel, item: HomePreorderCardModel, position: Int) {
    val isWish by item.isWishFlow.collectAsState()
    val isLogin by viewModel.isLoginFlow.collectAsState()

    HomePreorderCardView(item, position, isWish, isLogin,
        viewModel::clickWished,
        viewModel::clickProject,
    )
}

@Composable
private fun HomePreorderCardView(
    item: HomePreorderCardModel,
    position: Int,
    isWish: Boolean,
    isLogin: Boolean,
    onWish: (ProjectModel<*>) -> Unit,
    onClickProject: (ProjectModel<*>) -> Unit,
) {
    val elevation = 12.dp
    Card(
        elevation = CardDefaults.cardElevation(elevation, elevation, elevation, elevation, elevation, elevation),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        onClick = { onClickProject(item) },
    ) {
        Column(
            modifier = Modifier.background(color = ColorPalette.white),
            horizontalAlignment = Alignment.Start
        ) {
            HomeCardThumbnail(
                imageUrl = item.thumbnailUrl,
                enabled = isLogin,
                wishSelected = isWish,
                badgeUrl = item.badgeUrls?.firstOrNull(),
                onWishClick = { onWish(item) },
                content = { if (item.isAd) HomeCardAdBadge() },
            )

            // The headline exists only when keyTitleValue is non-null, and the value is formatted
            // into the presale_popular string; otherwise title stays null.
            val title = item.keyTitleValue?.run { stringResource(R.string.presale_popular, this) }

            HomeCardContents(
                title = title,
                subtitle = item.title,
                tag = item.makerName,
                labels = item.labels,
                imageUrl = item.makerClubIconUrl,
            )

        }
    }
}
