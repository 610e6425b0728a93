/*
 * Each time it is invoked, this coroutine callback calls getRecent with 12 on the view model's
 * recent use case.
 */
package com.lornera.wadiz.view.main

import app.entity.RecentlyViewedEntity

private class MainViewModelWidgetListCollector(private val viewModel: MainViewModel) {
    suspend operator fun invoke(list: List<RecentlyViewedEntity>) {
        viewModel.getRecentUseCase().getRecent(12)
    }
}
