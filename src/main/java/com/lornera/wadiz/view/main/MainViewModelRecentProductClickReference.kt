/*
 * Function object that passes a clicked recently viewed entity to onRecentClick on the view
 * model's recent use case. invoke delegates to onRecentProductClick.
 */
package com.lornera.wadiz.view.main

import app.entity.RecentlyViewedEntity

private class MainViewModelRecentProductClickReference(private val viewModel: MainViewModel) :
    (RecentlyViewedEntity) -> Unit {
    fun onRecentProductClick(it: RecentlyViewedEntity) {
        viewModel.getRecentUseCase().onRecentClick(it)
    }

    override fun invoke(entity: RecentlyViewedEntity) {
        onRecentProductClick(entity)
    }
}
