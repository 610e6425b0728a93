/*
 * Adapts a store card response into the shared project card model and renders it through the
 * HomeStoreCard composable when a view model is present. The store's fields are passed to
 * ProjectModel, and the store-only extras fall back to defaults when the store is missing.
 */
package com.lornera.wadiz.model.home

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.ui.base.ComposableModel
import com.lornera.wadiz.network.dto.home.StoreCardType
import com.lornera.wadiz.view.main.home.HomeViewModel
import homecard.HomeStoreCard

data class HomeStoreCardModel(
    private val dto: StoreCardType,
) : ProjectModel<StoreCardType>(
    dto,
    dto.store?.id,
    dto.cardLabel,
    emptyList(),
    dto.store?.title,
    dto.store?.makerName,
    dto.store?.productType,
    dto.store?.remainingDay,
    dto.store?.thumbnail,
    dto.store?.makerClubIconUrl,
    dto.store?.participantsDisplay,
    dto.isAd,
    dto.store?.linkUrl,
    dto.clickTraceModel,
    dto.store?.badgeUrls,
), ComposableModel {

    override val isWishFlow = dto.isWishFlow

    private val discountRate: Int? = dto.store?.discountRate

    /**
     * These flags and scores fall back to false, zero or "0.0" when the card has no store.
     */
    val isFreeShipping: Boolean = dto.store?.isFreeShipping ?: false

    val isWadizOnly: Boolean = dto.store?.isWadizOnly ?: false

    val isWaDelivery: Boolean = dto.store?.isWaDelivery ?: false

    val satisfactionScore: Float = dto.store?.satisfactionScore ?: 0.0f

    val satisfactionScoreToString: String = dto.store?.satisfactionScoreToString ?: "0.0"

    val satisfactionCount: Int = dto.store?.satisfactionCount ?: 0

    /**
     * The label is null when the discount rate is missing or zero. A rate of 15 gives "15% 할인", or
     * "Sale 15% 할인" when the store's promotion name is Sale.
     */
    val promotionLabel: String? = discountRate?.takeIf { it != 0 } ?.let {
        "$it% 할인".takeIf { dto.store?.promotionName == null }?:"${dto.store?.promotionName} $it% 할인"
    }

    override fun <T> getComposable(
        originModel: T,
        viewModel: ViewModel?,
        position: Int,
    ): @Composable () -> Unit = {
        if (viewModel != null) HomeStoreCard(viewModel as HomeViewModel, this, position)
    }
}
