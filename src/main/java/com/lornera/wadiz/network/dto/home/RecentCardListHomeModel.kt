/*
 * Wraps a recent-viewed curation card so the home list can render it as Compose content.
 */
package com.lornera.wadiz.network.dto.home

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.ui.base.ComposableModel
import com.lornera.wadiz.model.home.HomeBaseModel
import com.lornera.wadiz.view.main.home.HomeViewModel
import belvenor.RecentViewedCurationCardList

data class RecentCardListHomeModel(
    val dto: CurationRecentCardType
): HomeBaseModel<CurationRecentCardType>(dto), ComposableModel {
    override fun <T> getComposable(
        originModel: T,
        viewModel: ViewModel?,
        position: Int,
    ): @Composable () -> Unit {
        return {
            // Renders nothing unless viewModel is a HomeViewModel, which includes the null case.
            // The list gets its items from the view model's recentUseCase, not from dto. It always
            // shows its title and sends its actions to onComposeEvent.
            if (viewModel is HomeViewModel) {
                RecentViewedCurationCardList(
                    recentViewedManager = viewModel.recentUseCase,
                    showTitle = true,
                    onAction = viewModel::onComposeEvent
                )
            }
        }
    }
}
