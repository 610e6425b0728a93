/*
 * Lazy-list item content for quick menu entries. invoke ignores the scope and passes the index to
 * renderItem. renderItem hands that item and the event callback to HomeQuickMenuItem.
 */
package com.lornera.wadiz.view.category

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.lornera.wadiz.model.home.search.QuickMenuItem
import home.HomeQuickMenuItem

internal class QuickMenuItemContent(
    private val items: List<QuickMenuItem>,
    private val onEvent: (Any?, Any?) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) = renderItem(index)

    @Composable
    fun renderItem(index: Int) {
        // The index must be a valid position in items.
        val item = items[index]
        HomeQuickMenuItem(item, onEvent)
    }
}
