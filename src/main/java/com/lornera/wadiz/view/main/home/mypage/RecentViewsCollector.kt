package com.lornera.wadiz.view.main.home.mypage

import kotlinx.coroutines.flow.FlowCollector
import app.entity.RecentlyViewedEntity

/**
 * RecentViewsCollector 클래스는 최근 조회 내역 Flow의 값을 받습니다.
 * 값을 받을 때마다 저장소에 최근 조회 내역 개수 제한(12)을 요청합니다.
 */
internal class RecentViewsCollector(
    private val model: MyWadizSupporterViewModel
) : FlowCollector<List<RecentlyViewedEntity>> {
    /**
     * Ignores the emitted list; every emission only trims stored recent views to 12.
     */
    override suspend fun emit(recentViewsList: List<RecentlyViewedEntity>) {
        model.getRecentlyViewsRepository().limitRecentlyViews(12)
    }
}
