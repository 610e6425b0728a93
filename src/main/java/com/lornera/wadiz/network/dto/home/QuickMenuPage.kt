/*
 * Holds one page of quick-menu items.
 */
package com.lornera.wadiz.network.dto.home

import app.ui.base.DiffableItem
import com.lornera.wadiz.model.home.search.QuickMenuItem

data class QuickMenuPage(
    val menus: List<QuickMenuItem>,
    val pageIndex: Int
) : DiffableItem<Int> {
    override val viewType: Int = 0

    /**
     * Pages with equal pageIndex count as the same item, whatever menus they hold.
     */
    override fun diff(): Int {
        return pageIndex
    }
}
