package com.lornera.wadiz.view.benefit.event

import com.lornera.wadiz.network.dto.benefit.BenefitListModel
import app.ui.base.BindingListAdapter as ViewTypeLayoutConfig

object BenefitListCardTypeMapper {

    /**
     * Keys are enum ordinals, so reordering or inserting BenefitListTypeCardType constants changes
     * which layout each card type gets.
     */
    fun createCardTypeMap(): ViewTypeLayoutConfig<BenefitListModel> = ViewTypeLayoutConfig(
        mapOf(
            BenefitListModel.BenefitListTypeCardType.UNKNOWN.ordinal to 2131558635,
            BenefitListModel.BenefitListTypeCardType.BENEFIT_HEADER.ordinal to 2131558621,
            BenefitListModel.BenefitListTypeCardType.LIMITED_COUPON.ordinal to 2131558628,
            BenefitListModel.BenefitListTypeCardType.BENEFIT_SECTION_TITLE.ordinal to 2131558630,
            BenefitListModel.BenefitListTypeCardType.BENEFIT_PROMOTION.ordinal to 2131558629,
        )
    )
}
