/*
 * Binds a recent category search entry to a no-argument callback that reports
 * RECENT_CATEGORY_CLICK with that entry.
 */
package com.lornera.wadiz.view.category

import app.entity.RecentCategorySearchEntity

class RecentCategoryClickAction(
    private val action: (CategoryEvent, Any) -> Unit,
    private val model: RecentCategorySearchEntity
) : () -> Unit {
    override fun invoke() {
        action(CategoryEvent.RECENT_CATEGORY_CLICK, model)
    }
}
