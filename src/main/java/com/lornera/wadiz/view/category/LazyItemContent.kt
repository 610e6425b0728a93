/*
 * Builds a lazy-list item lambda that takes an index, looks up the recent category search at that
 * position and renders it, passing the shared event handler through.
 */
package com.lornera.wadiz.view.category

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.entity.RecentCategorySearchEntity

class LazyItemContent(
    private val items: List<RecentCategorySearchEntity>,
    private val itemAction: (CategoryEvent, Any) -> Unit
) {

    @Composable
    private fun LazyItemScope.renderItem(index: Int) {
        val item = items[index]
        showRecentCategorySearchItem(item, itemAction)
    }

    /**
     * This is a property so it can be handed straight to a lazy list as item content; every index
     * must fall within items.
     */
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        renderItem(index)
    }
}
