/*
 * Maps a preorder card DTO onto ProjectModel fields and renders it as a home preorder card. It
 * builds the same labels as the funding card: the card label when non-empty, the formatWonShort
 * amount and a remaining-day label, each omitted when its source is null. Reward fields stay null
 * when the DTO has no reward. getComposable returns a lambda that draws HomePreorderCard only when
 * a view model is supplied.
 */
package com.lornera.wadiz.model.home

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.ext.formatWonShort
import app.ui.base.ComposableModel
import com.lornera.wadiz.network.dto.home.PreorderCardType
import com.lornera.wadiz.view.main.home.HomeViewModel
import kotlinx.coroutines.flow.StateFlow
import homecard.HomePreorderCard

data class HomePreorderCardModel(
    private val dto: PreorderCardType
) : ProjectModel<PreorderCardType>(
    dto,
    dto.reward?.id,
    dto.cardLabel,
    // Card label, amount and remaining days; missing ones are left out
    listOfNotNull(
        if (dto.cardLabel.isNullOrEmpty()) null else ProjectModel.HomeCardLabel(title = dto.cardLabel),
        dto.reward?.amount?.let { ProjectModel.HomeCardLabel(title = it.formatWonShort()) },
        dto.reward?.remainingDay?.let { day ->
            val (text, type) = when (day) {
                // Day 0 gets the fixed closing text in RED; otherwise, for example, 5 becomes "5일
                // 남음" in NORMAL.
                0 -> "오늘마감" to ProjectModel.HomeLabelType.RED
                else -> "${day}일 남음" to ProjectModel.HomeLabelType.NORMAL
            }
            ProjectModel.HomeCardLabel(text, type)
        }
    ),
    dto.reward?.title,
    dto.reward?.makerName,
    dto.reward?.productType,
    dto.reward?.remainingDay,
    dto.reward?.thumbnail,
    dto.reward?.makerClubIconUrl,
    dto.reward?.rateText,
    dto.isAd,
    dto.reward?.linkUrl,
    dto.clickTraceModel,
    dto.reward?.badgeUrls
), ComposableModel {
    // Reuses the DTO's wish flow object directly.
    override val isWishFlow: StateFlow<Boolean> = dto.isWishFlow
    override fun <T> getComposable(
        originModel: T,
        viewModel: ViewModel?,
        position: Int
    ): @Composable () -> Unit = {
        if (viewModel != null) {
            HomePreorderCard(viewModel = viewModel as HomeViewModel, item = this, position = position)
        }
    }
}
