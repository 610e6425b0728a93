/*
 * Renders a titled vertical section of cards, closed by a thick grey divider. Each entry of
 * model.cards is split into a card model and a project model. The card model's concrete type
 * chooses which card composable draws it. The viewModel is passed to every card as a wish-action
 * handler, together with the entry's index in the list.
 */
package belvenor

import app.ui.theme.appTypography

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.ui.theme.ColorPalette
import app.ui.ext.toDp
import com.lornera.wadiz.model.card.FundingCommonCardModel
import com.lornera.wadiz.model.card.FundingSoonCommonCardModel
import com.lornera.wadiz.model.card.StoreCommonCardModel
import com.lornera.wadiz.model.card.VerticalItemsCardModel
import app.ui.wish.WishCardActions as CommonCardViewModelInterface
import belvenor.FundingCommonCard
import belvenor.FundingSoonCommonCard
import belvenor.StoreCommonCard

/**
 * The viewModel is typed as a plain ViewModel but is cast for each card, so it has to implement
 * the wish card actions interface.
 */
@Composable
fun VerticalCardListCompose(
    model: VerticalItemsCardModel,
    viewModel: ViewModel?
) {
    // Vertical padding of 16dp frames the whole section, title and divider included.
    Column(
        modifier = Modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The title gets 16dp horizontal padding of its own, because the column itself has none.
        Text(
            modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 4.dp),
            text = model.title,
            style = appTypography.title5.toDp()
                .toDp(),
            color = ColorPalette.darkSlate
        )
        // Each entry is destructured into its first and second components, and the index is its
        // position in model.cards. A card model of any type not matched below renders nothing.
        model.cards.forEachIndexed { idx, (
            cardModel, projectModel) ->
            when (cardModel) {
                is FundingCommonCardModel -> {
                    // Funding cards get the entry's project model and its index in the list.
                    FundingCommonCard(
                        cardModel,
                        projectModel,
                        viewModel as CommonCardViewModelInterface<Any?>,
                        idx,
                    )
                }
                is FundingSoonCommonCardModel -> {
                    // The upcoming-funding variant receives the same arguments as the funding
                    // card.
                    FundingSoonCommonCard(
                        cardModel,
                        projectModel,
                        viewModel as CommonCardViewModelInterface<Any?>,
                        idx
                    )
                }
                is StoreCommonCardModel -> {
                    // Store cards are matched last; they take the same four arguments.
                    StoreCommonCard(
                        cardModel,
                        projectModel,
                        viewModel as CommonCardViewModelInterface<Any?>,
                        idx
                    )
                }
            }
        }
        // The 8dp snowGrey band, 16dp below the last card, separates this section from the content
        // after it.
        HorizontalDivider(
            modifier = Modifier
                .padding(top = 16.dp),
            thickness = 8.dp,
            color = ColorPalette.snowGrey
        )
    }
}
