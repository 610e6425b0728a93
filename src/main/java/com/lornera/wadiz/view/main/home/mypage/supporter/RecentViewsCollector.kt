/*
 * Collects the repository's recently viewed flow, limited to 12, and passes each emission to
 * RecentViewsRefresher; collectLatest cancels an unfinished refresh when a newer list arrives.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class RecentViewsCollector(
    private val model: MyWadizSupporterViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.getRecentUseCase().repository.getLimitRecentlyViewsFlow(12)
            .collectLatest(RecentViewsRefresher(model))
    }
}
