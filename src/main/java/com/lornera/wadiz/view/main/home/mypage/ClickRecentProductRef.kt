/*
 * Wraps the supporter view model's recent-product click handler as a plain function value,
 * forwarding each entity unchanged.
 */
package com.lornera.wadiz.view.main.home.mypage

import app.entity.RecentlyViewedEntity

internal class ClickRecentProductRef(
    private val viewModel: MyWadizSupporterViewModel
) : (RecentlyViewedEntity) -> Unit {
    override operator fun invoke(entity: RecentlyViewedEntity) {
        viewModel.clickRecentProduct(entity)
    }
}
