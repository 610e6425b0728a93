/*
 * Maps a coming-soon card DTO onto ProjectModel fields and renders it as a home funding-soon card.
 * Unlike the reward-based cards, its label list holds at most the non-empty card label.
 * Participation fills the argument position that rate text fills in those cards.
 */
package com.lornera.wadiz.model.home

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.ui.base.ComposableModel
import com.lornera.wadiz.network.dto.home.ComingSoonCardType
import com.lornera.wadiz.view.main.home.HomeViewModel
import kotlinx.coroutines.flow.StateFlow
import homecard.HomeFundingSoonCard

data class HomeFundingSoonCardModel(
    private val dto: ComingSoonCardType
) : ProjectModel<ComingSoonCardType>(
    dto,
    dto.comingSoon?.id,
    dto.cardLabel,
    listOfNotNull(
        if (dto.cardLabel.isNullOrEmpty()) null else ProjectModel.HomeCardLabel(title = dto.cardLabel)
    ),
    dto.comingSoon?.title,
    dto.comingSoon?.makerName,
    dto.comingSoon?.productType,
    dto.comingSoon?.remainingDay,
    dto.comingSoon?.thumbnail,
    dto.comingSoon?.makerClubIconUrl,
    dto.comingSoon?.participation,
    dto.isAd,
    dto.comingSoon?.linkUrl,
    dto.clickTraceModel,
    dto.comingSoon?.badgeUrls
), ComposableModel {
    /**
     * Computed once when the model is built, so later changes to the DTO do not update this value.
     */
    val dueDateNotification: String? = dto.getDueDateNotification()
    override val isNotificationFlow: StateFlow<Boolean> = dto.isNotificationFlow
    override fun <T> getComposable(
        originModel: T,
        viewModel: ViewModel?,
        position: Int
    ): @Composable () -> Unit = {
        if (viewModel != null) {
            // Drawn only when a view model is supplied, and the position is passed on as the
            // card's index.
            HomeFundingSoonCard(viewModel = viewModel as HomeViewModel, item = this, index = position)
        }
    }
}
