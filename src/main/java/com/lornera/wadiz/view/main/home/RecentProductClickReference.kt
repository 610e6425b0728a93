/*
 * Wraps HomeViewModel.clickRecentProduct as a one-argument function object bound to one view
 * model. This lets a recently viewed item click be passed as a (RecentlyViewedEntity) -> Any?.
 */
package com.lornera.wadiz.view.main.home

import app.entity.RecentlyViewedEntity
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RecentProductClickReference(
    receiver: HomeViewModel
) : FunctionReferenceImpl(
    1,
    receiver,
    HomeViewModel::class.java,
    "clickRecentProduct",
    "clickRecentProduct(Lcom/lornera/wadiz/database/entity/RecentlyViewedEntity;)V",
    0
),
    Function1<RecentlyViewedEntity, Any?> {

    /**
     * Casts the stored receiver back to the view model before forwarding the clicked entity.
     */
    override fun invoke(p0: RecentlyViewedEntity) {
        (receiver as HomeViewModel).clickRecentProduct(p0)
    }
}
