/*
 * Abstract base for home list entries: each carries a view type code and a position index, and
 * each subclass must supply its own diff() value.
 */
package com.lornera.wadiz.model.home.search

import app.ui.base.DiffableItem

abstract class BaseHomeItem(
    override val viewType: Int,
    open val index: Int
) : DiffableItem<Any?> {
    abstract override fun diff(): Any?

    companion object {
        // View type codes 0 through 4 are distinct, so each kind of entry gets its own viewType
        // value.
        const val VIEW_TYPE_QUICK_MENU: Int = 0
        const val VIEW_TYPE_FUNDING_ITEM: Int = 1
        const val VIEW_TYPE_FUNDING_SOON_ITEM: Int = 2
        const val VIEW_TYPE_STORE_ITEM: Int = 3
        const val VIEW_TYPE_BANNER_ITEM: Int = 4
    }
}
