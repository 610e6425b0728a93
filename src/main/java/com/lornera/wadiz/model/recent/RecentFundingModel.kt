/*
 * Wraps a recently viewed entry as a funding card item. By default the entry is converted to a
 * FundingDto, and the id and card type come from that DTO.
 */
package com.lornera.wadiz.model.recent

import app.home.banner.RecentlyViewedModel
import app.ui.base.ViewType
import com.lornera.wadiz.network.dto.funding.FundingDto
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import kotlinx.coroutines.flow.MutableStateFlow

data class RecentFundingModel(override val model: RecentlyViewedModel, val funding: FundingDto = model.toFundingDto())
    : RecentProjectModel(model, ViewType.FUNDING_COMMON_CARD_COMPOSE_VIEW_TYPE.num), BasePersonalCardInterface {

    override val id
        get() = funding.id

    /**
     * The card type is captured once at construction, while id is read from the DTO on each
     * access.
     */
    override val personalCardType = funding.personalCardType

    override val isWishFlow = MutableStateFlow(false)

    /**
     * Joining product type and id keeps items of different types with equal ids distinct.
     */
    override fun diff(): String {
        return funding.productType + funding.id
    }
}
