/*
 * Renders a home-feed card for a project opening soon, with a bell button whose text and color
 * follow whether a notification is registered. The public composable collects the item's
 * notification flow as state and passes it, with the view model's click handlers, into a private
 * view that holds no state of its own. Tapping the card sends the item to the project handler, and
 * tapping the button sends it to the notification handler.
 */
package homecard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import app.designsystem.button.ButtonComponent
import button.ButtonDefaults
import app.ui.theme.ColorPalette
import com.lornera.wadiz.R
import com.lornera.wadiz.model.home.HomeFundingSoonCardModel
import com.lornera.wadiz.model.home.ProjectModel
import com.lornera.wadiz.view.main.home.HomeViewModel

@Composable
fun HomeFundingSoonCard(
    viewModel: HomeViewModel,
    item: HomeFundingSoonCardModel,
    index: Int
) {
    // Collecting the flow here recomposes the card on each new value, so the button's text and
    // style update without the item itself being replaced.
    val isNotification by item.isNotificationFlow.collectAsState()
    // The handlers are method references bound to this viewModel, so the view calls back into it
    // without receiving the view model itself.
    HomeFundingSoonCardView(
        item = item,
        index = index,
        isNotification = isNotification,
        onClickNotification = viewModel::clickFundingSoonNotification,
        onClickProject = viewModel::clickProject
    )
}

@Composable
private fun HomeFundingSoonCardView(
    item: HomeFundingSoonCardModel,
    index: Int,
    isNotification: Boolean,
    onClickNotification: (HomeFundingSoonCardModel) -> Unit,
    onClickProject: (ProjectModel<*>) -> Unit
) {
    // Every elevation state uses the same 12dp, so the shadow stays fixed when the card is
    // pressed, focused, hovered, dragged or disabled.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        onClick = { onClickProject(item) },
        elevation = CardDefaults.cardElevation(
            defaultElevation = 12.dp,
            pressedElevation = 12.dp,
            focusedElevation = 12.dp,
            hoveredElevation = 12.dp,
            draggedElevation = 12.dp,
            disabledElevation = 12.dp
        )
    ) {
        Column(
            modifier = Modifier.background(color = ColorPalette.white),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HomeCardThumbnail(
                imageUrl = item.thumbnailUrl,
                enabled = true,
                content = { if (item.isAd) HomeCardAdBadge() },
                badgeUrl = item.badgeUrls?.firstOrNull()
            )
            HomeCardContents(
                title = item.keyTitleValue?.let { stringResource(R.string.funding_soon_title, it) },
                subtitle = item.title,
                tag = item.makerName,
                labels = item.labels,
                imageUrl = item.makerClubIconUrl,
            ) {
                // A null due date is formatted as an empty string rather than skipping the text.
                val text = if (isNotification) {
                    stringResource(id = R.string.funding_soon_notification_register)
                } else {
                    stringResource(id = R.string.funding_soon_date, item.dueDateNotification.orEmpty())
                }

                val style = if (isNotification) {
                    ButtonDefaults.defaultButton.asMedium().asGray().asOutline()
                } else {
                    ButtonDefaults.defaultButton.asMedium().asMint().asOutline()
                }

                ButtonComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    text = text,
                    style = style,
                    startIcon = R.drawable.ic_bell_24_black,
                    onClick = {
                        onClickNotification(item)
                    }
                )
            }
        }
    }
}
