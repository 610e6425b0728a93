package com.lornera.wadiz.view.main.rewards.funding

import app.ui.base.BaseComposable
import app.ui.base.ViewType
import app.ui.base.WadizListAdapter
import com.lornera.wadiz.R
import com.lornera.wadiz.model.rewards.RewardsModel

object RewardsAdapterFactory {

    /**
     * 펀딩 목록 어댑터를 생성합니다.
     *
     * - Int.MAX_VALUE: 펀딩 프로젝트 카드 뷰타입
     *
     * @return 뷰타입과 해당 레이아웃 리소스 ID의 매핑으로 만든 어댑터
     */
    fun createRewardsAdapter(baseComposable: BaseComposable): WadizListAdapter<RewardsModel> {
        // Only Int.MAX_VALUE maps to a layout resource (item_product). The other view types are
        // registered with null layouts and the adapter gets baseComposable.
        return WadizListAdapter<RewardsModel>(mapOf(
            ViewType.SERVICE_HOME_SYDATRA_VIEW_TYPE.num to null,
            ViewType.SERVICE_HOME_CATEGORY_VIEW_TYPE.num to null,
            ViewType.SERVICE_HOME_HEADER_VIEW_TYPE.num to null,
            ViewType.FUNDING_COMMON_CARD_COMPOSE_VIEW_TYPE.num to null,
            Int.MAX_VALUE to R.layout.layout_progress
        ), baseComposable = baseComposable)
    }

}
