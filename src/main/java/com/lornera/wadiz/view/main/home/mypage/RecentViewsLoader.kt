package com.lornera.wadiz.view.main.home.mypage

/**
 * RecentViewsLoader 클래스는 최근 조회 내역(최대 12개) Flow를 구독합니다.
 */
internal class RecentViewsLoader(
    private val model: MyWadizSupporterViewModel
) {
    /**
     * Suspends while collecting and returns only when the flow ends or is cancelled.
     */
    suspend operator fun invoke() {
        model.getRecentlyViewsRepository().getRecentlyViewsDao()
            .getLimitRecentlyViewsFlow(12)
            .collect(RecentViewsCollector(model))
    }
}
