/*
 * Reacts to each new recently viewed list by asking the use case to reload the latest 12 entries.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

import app.entity.RecentlyViewedEntity

internal class RecentViewsRefresher(
    private val model: MyWadizSupporterViewModel,
) : suspend (List<RecentlyViewedEntity>) -> Unit {
    override suspend fun invoke(raw: List<RecentlyViewedEntity>) {
        // The emitted list is ignored; only its arrival triggers this call.
        model.getRecentUseCase().getRecent(12)
    }
}
