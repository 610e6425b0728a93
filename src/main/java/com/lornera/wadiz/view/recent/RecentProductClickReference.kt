/*
 * Wraps the view model's clickRecentProduct as a function value taking a recently viewed entity.
 */
package com.lornera.wadiz.view.recent

import app.entity.RecentlyViewedEntity

internal class RecentProductClickReference(private val receiver: RecentProjectDialogViewModel) : (RecentlyViewedEntity) -> Unit {
    override fun invoke(p1: RecentlyViewedEntity) {
        receiver.clickRecentProduct(p1)
    }
}
