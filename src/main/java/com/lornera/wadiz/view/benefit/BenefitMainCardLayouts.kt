/*
 * Builds the benefit home list adapter from a map of card type ordinals to item layouts. Each enum
 * ordinal has exactly one layout. Because the keys come from ordinal, they follow the declaration
 * order of BenefitMainCardType.
 */
package com.lornera.wadiz.view.benefit

import app.ui.base.BindingListAdapter
import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.benefit.BenefitHomeModel
import com.lornera.wadiz.network.dto.benefit.BenefitHomeModel.BenefitMainCardType

object BenefitMainCardLayouts {
    // 카드 타입(ordinal)별 아이템 레이아웃으로 어댑터 생성
    fun buildCardLayouts(): BindingListAdapter<BenefitHomeModel> {
        // Each call creates a new adapter and map, so callers do not share adapter state.
        return BindingListAdapter(mapOf(
            BenefitMainCardType.unknown.ordinal to R.layout.item_empty,
            BenefitMainCardType.benefit_sydatra.ordinal to R.layout.item_benefit_home_sydatra,
            BenefitMainCardType.benefit_userInfo.ordinal to R.layout.item_benefit_home_point,
            BenefitMainCardType.benefit_supporter_club.ordinal to R.layout.item_benefit_home_supporter_club,
            BenefitMainCardType.benefit_itemList.ordinal to R.layout.item_benefit_home_list,
            BenefitMainCardType.benefit_skeleton_list.ordinal to R.layout.item_benefit_home_skeleton_list,
        ))
    }
}
