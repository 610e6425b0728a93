package com.lornera.wadiz.model.card

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.ui.wish.WishCardActions
import app.ui.wish.WishCardSelectionListener
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import app.ui.base.ComposableModel
import belvenor.FundingSoonCommonCard
import belvenor.RecentFundingSoonCommonCard
import kotlinx.coroutines.flow.StateFlow

/**
 * Defaults personalCardType to COMING_SOON so callers may omit it. Only the date part of dueDate
 * is exposed, through dueDateString.
 */
data class FundingSoonCommonCardModel(
    override val id: Long,
    override val title: String,
    override val thumbnail: String,
    override val linkUrl: String,
    override val makerName: String,
    override val isAd: Boolean,
    override val personalCardType: PersonalCardType = PersonalCardType.COMING_SOON,
    override val isNotificationFlow: StateFlow<Boolean>,
    private val dueDate: String?,
    override val makerClubIconUrl: String?,
    override val badgeUrls: List<String>?,
) : WishCommonCard, ComposableModel {

    // Date part of dueDate, before the first space
    val dueDateString: String
        get() = dueDate?.split(" ")?.firstOrNull() ?: ""

    /**
     * The recently-viewed check must come first. Every other view model is cast to
     * WishCardActions<T>, and that cast cannot verify T at runtime, so the view model
     * must be built for the same originModel type.
     */
    override fun <T> getComposable(originModel: T, viewModel: ViewModel?, position: Int): @Composable () -> Unit = {
        when(viewModel) {
            is WishCardSelectionListener<*> -> RecentFundingSoonCommonCard(this, originModel, viewModel as WishCardSelectionListener<T>, position) // 최근본 펀딩
            else -> FundingSoonCommonCard(this, originModel, viewModel as WishCardActions<T>, position)
        }
    }
}
