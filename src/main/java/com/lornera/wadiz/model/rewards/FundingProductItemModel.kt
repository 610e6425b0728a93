/*
 * Wraps one FundingDto as a card row and maps its fields onto the analytics and personal-card
 * contracts. Each mapped value is computed once, at construction, from funding. With a null
 * funding, each value read from it is null, the card type is NONE and the product class falls back
 * to Funding.
 */
package com.lornera.wadiz.model.rewards

import android.net.Uri
import app.ui.base.ViewType
import com.lornera.wadiz.analytics.event.AnalyticsProductInterface
import com.lornera.wadiz.analytics.event.ProductClassType
import com.lornera.wadiz.model.cardconverter.ModelConvertible
import com.lornera.wadiz.network.dto.funding.FundingDto
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import kotlinx.coroutines.flow.MutableStateFlow

class FundingProductItemModel(
    override val id: Long,
    override val index: Int = 0,
    override val funding: FundingDto?,
    override val viewType: Int = ViewType.FUNDING_COMMON_CARD_COMPOSE_VIEW_TYPE.num,
) : FundingProductModel (
    viewType = viewType,
    id = id,
    index = index,
    funding = funding,
), AnalyticsProductInterface, BasePersonalCardInterface, ModelConvertible {

    /**
     * Starts false for every new instance and is not read from funding, so wish state must be
     * pushed in after construction.
     */
    override val isWishFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override val pageProductType: ProductClassType = ProductClassType.Funding

    /**
     * If ProductClassType.from yields null, the class falls back to the page type Funding.
     */
    override val productClassType: ProductClassType =
        ProductClassType.from(funding?.productType) ?: pageProductType

    /**
     * Only the exact strings REWARD and PREORDER map to a card type, so any other value, including
     * null or lowercase, gives NONE.
     */
    override val personalCardType: PersonalCardType = when (funding?.productType) {
        "REWARD" -> PersonalCardType.FUNDING
        "PREORDER" -> PersonalCardType.PREORDER
        else -> PersonalCardType.NONE
    }

    override val title: String? = funding?.title

    override val categoryCode: String? = funding?.categoryCode

    override val makerName: String? = funding?.nickName

    override val isSuperMaker: Boolean? get() {
        return null
    }

    override val isAd: Boolean? = funding?.advertisement

    override val adCreativeId: String? = funding?.acid

    override val linkUrl: String? = funding?.landingUrl

    /**
     * Reads the _refer_section_st query parameter from targetUrl. Any exception thrown while
     * parsing, for example on an opaque URI, yields null instead of aborting construction.
     */
    override val referSection: String? = try {
        Uri.parse(funding?.targetUrl()).getQueryParameter("_refer_section_st")
    } catch (e: Exception) {
        null
    }
}
