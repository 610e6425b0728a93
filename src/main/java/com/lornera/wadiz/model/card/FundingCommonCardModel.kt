/*
 * Holds one funding project card's data and turns it into display values and a Compose card. The
 * raw rate, day count, backed amount and end flag stay private and reach the UI only through the
 * derived text, end state and badge, while getComposable picks the layout from the view model's
 * type.
 */
package com.lornera.wadiz.model.card

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.ext.formatInt
import app.ext.formatWonShort
import app.ui.base.ComposableModel
import kotlinx.coroutines.flow.StateFlow
import badge.BadgeColor
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import app.ui.wish.WishCardActions
import app.ui.wish.WishCardSelectionListener
import belvenor.FundingCommonCard
import belvenor.RecentFundingCommonCard

data class FundingCommonCardModel(
    override val id: Long,
    override val title: String,
    override val thumbnail: String,
    override val linkUrl: String,
    override val makerName: String,
    override val isAd: Boolean,
    private val rate: Int?,
    private val remainingDay: Int?,
    private val totalBackedAmount: Long,
    private val isEnded: Boolean,
    override val isWishFlow: StateFlow<Boolean>,
    override val personalCardType: PersonalCardType,
    override val makerClubIconUrl: String?,
    override val badgeUrls: List<String>?,
) : WishCommonCard,
    ComposableModel {
    /**
     * A null rate shows as 0, so the text always carries a number.
     */
    val rateText: String =
        "${rate?.formatInt() ?: 0}% 달성"
    /**
     * Both conditions must hold: remainingDay 2 with isEnded true still gives false, as does a
     * null day count with isEnded false.
     */
    val isEnd = (remainingDay ?: 0) <= 0 && isEnded
    /**
     * Like rateText, this is computed once when the model is built, not on each read.
     */
    val amount = totalBackedAmount.formatWonShort()

    fun getCardBadge() =
        when {
            // One to three days left gives one red badge and zero another, a null count counting
            // as zero, as in isEnd; any other count falls to the gray countdown text.
            remainingDay in 1..3 ->
                CardBadge("마감임박", BadgeColor.Red)

            (remainingDay ?: 0) == 0 ->
                CardBadge("오늘마감", BadgeColor.Red)

            else ->
                CardBadge("${remainingDay}일 남음", BadgeColor.Gray)
        }

    // View models of the recent list get the recent card layout, all others the regular one.
    override fun <T> getComposable(
        originModel: T,
        viewModel: ViewModel?,
        position: Int,
    ): @Composable () -> Unit {
        // The type check runs inside the returned lambda each time it is composed, not when
        // getComposable is called.
        return {
            // The selection listener case is tested first, so a view model implementing both
            // interfaces gets the recent layout.
            when (viewModel) {
                is WishCardSelectionListener<*> -> {
                    RecentFundingCommonCard(
                        this,
                        originModel,
                        viewModel as WishCardSelectionListener<T>,
                        position,
                    )
                }

                else -> {
                    FundingCommonCard(
                        this,
                        originModel,
                        viewModel as WishCardActions<T>,
                        position,
                    )
                }
            }
        }
    }
}
