/*
 * Maps each benefit card type to the layout that renders it, keyed by the enum ordinal so the
 * adapter's integer view type picks the layout. A card type with no entry here has no layout in
 * this map.
 */
package com.lornera.wadiz.view.benefit.event

import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.benefit.BenefitListModel
import app.ui.base.BindingListAdapter as ViewTypeLayoutConfig

object BenefitListCardTypeMapper {

    fun createCardTypeMap(): ViewTypeLayoutConfig<BenefitListModel> = ViewTypeLayoutConfig(
        mapOf(
            BenefitListModel.BenefitListTypeCardType.UNKNOWN.ordinal to R.layout.item_empty,
            BenefitListModel.BenefitListTypeCardType.BENEFIT_HEADER.ordinal to R.layout.item_benefit_header_title,
            BenefitListModel.BenefitListTypeCardType.LIMITED_COUPON.ordinal to R.layout.item_benefit_limited_coupon_list,
            BenefitListModel.BenefitListTypeCardType.BENEFIT_SECTION_TITLE.ordinal to R.layout.item_benefit_section_title,
            BenefitListModel.BenefitListTypeCardType.BENEFIT_PROMOTION.ordinal to R.layout.item_benefit_promotion_event_list,
        )
    )
}
