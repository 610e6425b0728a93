/*
 * Turns a store product card's raw fields into display-ready strings and flags, supplies click and
 * impression trace models, and picks the composable that draws the card. Display values are
 * computed once when the model is built. The trace models are built lazily from index and pageUrl.
 * getComposable returns a lambda that uses the recent-store card when the view model is a
 * WishCardSelectionListener, and the regular store card otherwise.
 */
package com.lornera.wadiz.model.card

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import app.ui.base.ComposableModel
import app.ui.wish.WishCardActions
import app.ui.wish.WishCardSelectionListener
import com.lornera.wadiz.analytics.StoreEcommerceDataInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import belvenor.RecentStoreCommonCard
import belvenor.StoreCommonCard
import app.ext.formatLong
import app.ext.toNullIfZero
import kotlinx.coroutines.flow.StateFlow

data class StoreCommonCardModel(
    override val id: Long,
    override val title: String,
    override val thumbnail: String,
    override val linkUrl: String,
    override val makerName: String,
    override val isAd: Boolean,
    override val isWishFlow: StateFlow<Boolean>,
    override val personalCardType: PersonalCardType = PersonalCardType.STORE,
    override val price: Long,
    val isWadizOnly: Boolean,
    private val storeLabels: List<String>,
    private val shippingChargePolicy: String,
    private val satisfactionCount: Int,
    private val satisfactionScore: Float,
    private val baseFundingSatisfactionScore: Float = 0f,
    val promotionIcon: String? = null,
    override val discountRate: Int? = null,
    override val makerClubIconUrl: String? = null,
    override val badgeUrls: List<String>? = null,
    override val categoryCode: String? = null,
    override val itemListId: String? = null,
    override val adCreativeId: String? = null,
    override val sectionCode: String? = null,
    private val index: Int = 0
) : WishCommonCard, ComposableModel, StoreEcommerceDataInterface {

    val priceString = price.formatLong() + "원"

    /**
     * A rate of 15 becomes "15%"; a null rate, or one that toNullIfZero turns into null, gives no
     * label.
     */
    val discountRateString = discountRate?.takeIf { it.toNullIfZero() != null }?.let { "$it%" }
    val isFreeShipping = shippingChargePolicy == "FREE"
    val isWaDelivery = storeLabels.contains("wa_delivery")
    /**
     * The card's own score is used only when satisfactionCount is positive; otherwise a positive
     * base funding score is used. For example, count 0 with base 4.5 gives "4.5", and neither
     * gives null.
     */
    val satisfactionScoreString = when {
        satisfactionCount > 0 -> satisfactionScore.toString()
        baseFundingSatisfactionScore > 0 -> baseFundingSatisfactionScore.toString()
        else -> null
    }

    // Read when the trace models below are first built
    var pageUrl = ""

    override val projectType = "STORE"
    override val promotionId: String = linkUrl
    /**
     * Null when there is no club icon URL, false for an empty one.
     */
    override val isSuperMaker: Boolean? = makerClubIconUrl?.isNotEmpty()

    /**
     * lazy caches the first result, so changes to pageUrl after the first access are never seen.
     */
    override val clickTraceModel by lazy { createClickTraceModels(index, pageUrl) }
    override val impressionTraceModel by lazy { createImpressionTraceModels(index, pageUrl) }

    /**
     * The viewModel check runs inside the returned lambda, so the card type is decided at each
     * composition.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getComposable(
        originModel: T,
        viewModel: ViewModel?,
        position: Int
    ): @Composable () -> Unit = {
        if (viewModel is WishCardSelectionListener<*>) RecentStoreCommonCard(
            this,
            originModel,
            viewModel as WishCardSelectionListener<T>,
            position
        ) else StoreCommonCard(
            this,
            originModel,
            viewModel as WishCardActions<T>,
            position
        )
    }
}
