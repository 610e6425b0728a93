/*
 * Draws a funding-soon card row with a thumbnail on the left, and a title, a maker line and a
 * full-width button on the right. Two wrappers adapt a view model to the shared
 * FundingSoonCommonCardView. Each wrapper collects the item's notification flow and the view
 * model's aspectRatio flow as state. Each sends row taps to onItemSelected with the caller's item
 * and position, and button taps to clickNotification. The recent-list wrapper also passes saved
 * and selected flags, which the thumbnail uses.
 */
package belvenor

import app.ui.theme.appTypography

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.button.ButtonComponent
import button.ButtonDefaults
import button.Button as ButtonVariant
import com.lornera.wadiz.R
import com.lornera.wadiz.model.card.FundingSoonCommonCardModel
import com.lornera.wadiz.model.recent.RecentProjectModel
import app.ui.ext.toDp
import kotlinx.coroutines.flow.map
import app.ui.theme.ColorPalette
import app.ui.wish.WishCardActions
import app.ui.wish.WishCardSelectionListener

/**
 * wishItem is the value handed back on a row tap, while item supplies what is drawn; the two may
 * differ in type.
 */
@Composable
fun <T> FundingSoonCommonCard(
    item: FundingSoonCommonCardModel,
    wishItem: T,
    viewModel: WishCardActions<T>,
    position: Int
) {

    // The held model is reset only when item.id changes, and nothing here writes to it afterwards.
    // A new model with the same id keeps showing the model held before.
    val state = remember(key1 = item.id) {
        mutableStateOf(item)
    }

    val isNotification = item.isNotificationFlow.collectAsState()

    // This value goes to the thumbnail as progressValue.
    val progressValue = viewModel.aspectRatio.collectAsState()

    FundingSoonCommonCardView(
        model = state.value,
        isNotification = isNotification.value,
        progressValue = progressValue.value,
        onClick = {
            viewModel.onItemSelected(item = wishItem, position = position)
        }, onNotificationClick = {
            viewModel.clickNotification(item)
        })
}

/**
 * This works like FundingSoonCommonCard but takes a selection listener. It also feeds isSaved and
 * isSelected into the view.
 */
@Composable
fun <T> RecentFundingSoonCommonCard(
    item: FundingSoonCommonCardModel,
    recentItem: T,
    viewModel: WishCardSelectionListener<T>,
    position: Int,
) {

    val state = remember(key1 = item.id) {
        mutableStateOf(item)
    }

    val isNotification = item.isNotificationFlow.collectAsState()

    val progressValue = viewModel.aspectRatio.collectAsState()

    // The composeEnabled value is shown to the thumbnail as isSaved.
    val isSaved = viewModel.composeEnabled.collectAsState()

    // The card counts as selected only when recentItem is a RecentProjectModel that the current
    // selection contains. Any other item type always yields false, and false is also shown before
    // the first emission.
    val isSelected = viewModel.selectedItems.map {
        val recentProjectModel = recentItem as? RecentProjectModel
        recentProjectModel != null && it.contains(recentProjectModel)
    }.collectAsState(initial = false)

    // clickNotification is passed by reference, so the view hands it the model held in state
    // rather than item.
    FundingSoonCommonCardView(
        model = state.value,
        isNotification = isNotification.value,
        progressValue = progressValue.value,
        onClick = {
            viewModel.onItemSelected(item = recentItem, position = position)
        },
        isSaved = isSaved.value,
        isSelected = isSelected.value,
        onNotificationClick = viewModel::clickNotification
    )
}

/**
 * isSaved and isSelected default to false, so callers without a selection UI can leave them out.
 */
@Composable
fun FundingSoonCommonCardView(
    model: FundingSoonCommonCardModel,
    isNotification: Boolean,
    progressValue: Float,
    isSaved: Boolean = false,
    isSelected: Boolean = false,
    onClick: () -> Unit,
    onNotificationClick: (FundingSoonCommonCardModel) -> Unit,
) {

    // clickable comes before padding, so the tap target and the ripple cover the padded area as
    // well.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                indication = ripple(
                    color =
                    ColorPalette.darkSlate
                ), interactionSource = remember { MutableInteractionSource() },
                enabled = true,
                onClick = onClick,
            )
            .padding(horizontal = 16.dp, vertical = 8.dp), // 감싸고 있는 전체 여백
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The thumbnail receives the progress, model, selection and saved flags, in that order.
        CommonCardThumbnail(progressValue, model, isSelected, isSaved)

        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
            // Long titles wrap to at most two lines and then end with an ellipsis.
            Text(
                text = model.title,
                color = ColorPalette.darkSlate,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = appTypography.title5.toDp()
            )
            Spacer(Modifier.size(2.dp))
            RowWithTextAndFixedSizeImage(
                modifier = Modifier
                    .padding(start = 4.dp)
                    .height(18.dp),
                makerName = model.makerName,
                imageUrl = model.makerClubIconUrl,
            )
            Spacer(Modifier.size(4.dp))

            val buttonText: String
            val buttonVariant: ButtonVariant

            // When notification is on, the button shows fixed text with a gray outline. When it is
            // off, the due date is inserted into the resource and a mint outline is used. Both are
            // small outline variants.
            if (isNotification) {
                buttonText = stringResource(id = R.string.fund_notification_desc)

                buttonVariant = ButtonDefaults.defaultButton.asOutline().asGray().asSmall()
            } else {
                buttonText = stringResource(
                    id = R.string.fund_due_date_desc,
                    model.dueDateString,
                )
                buttonVariant = ButtonDefaults.defaultButton.asOutline().asMint().asSmall()
            }

            // The button tap always calls onNotificationClick with the same model, whichever label
            // is shown. The row's onClick is separate.
            ButtonComponent(
                modifier = Modifier.fillMaxWidth(),
                text = buttonText, style = buttonVariant,
                onClick = { onNotificationClick(model) },
            )
        }
    }

}
