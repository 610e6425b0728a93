/*
 * Adapts the view model's recent-product click handling into a plain function value taking a
 * RecentlyViewedEntity.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

import app.entity.RecentlyViewedEntity

private class ClickRecentProductHandler(
    private val viewModel: MyWadizSupporterViewModel
) : (data: RecentlyViewedEntity) -> Unit {
    override fun invoke(data: RecentlyViewedEntity) {
        viewModel.clickRecentProduct(data)
    }
}
