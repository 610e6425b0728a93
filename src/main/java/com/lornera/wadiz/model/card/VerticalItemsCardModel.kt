/*
 * Wraps a titled list of cards, each paired with the search-result project it came from, as a
 * model that renders itself through VerticalCardListCompose.
 */
package com.lornera.wadiz.model.card

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.ui.base.ComposableModel
import belvenor.VerticalCardListCompose
import com.lornera.wadiz.model.cardconverter.BaseModel
import com.lornera.wadiz.network.dto.search.BaseSearchResultProject

data class VerticalItemsCardModel(
    val title: String,
    val cards: List<Pair<CommonCard, BaseSearchResultProject>>
) : BaseModel, ComposableModel {
    override fun <T> getComposable(
        originModel: T,
        viewModel: ViewModel?,
        position: Int
    ): @Composable () -> Unit {
        // The returned lambda captures this model and the given view model; originModel and
        // position are not used.
        return {
            VerticalCardListCompose(model = this, viewModel = viewModel)
        }
    }
}
