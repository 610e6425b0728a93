/*
 * Looks up projects related to the first recently viewed item and publishes them to the view
 * model's related-projects state.
 */
package com.lornera.wadiz.view.main.home

import app.entity.RecentlyViewedEntity
import kotlinx.coroutines.CoroutineScope

internal suspend fun RelatedProductsLoader(
    model: HomeViewModel,
    scope: CoroutineScope,
    recent: List<RecentlyViewedEntity>
) {
    model.homeRecentUseCase().getRecent(12)
    // Any failure inside runCatching is swallowed and leaves the previous related list unchanged.
    // An empty recent list returns null, and onSuccess turns that null into an empty list.
    runCatching {
        val recentItem = recent.firstOrNull() ?: return@runCatching null
        // Pre-order items are looked up as reward projects
        val type = if (recentItem.campaignType == "PREORDER") "REWARD" else recentItem.getProductTypeName()
        // A response whose data is null also ends up as an empty list.
        model.getRelatedDataSource().getRelated(recentItem.id, type).data
    }.onSuccess { related ->
        model.relatedProjects().value = related ?: emptyList()
    }
}
