/*
 * Open base for store list items. Diffing uses only the id, each subclass passes its viewType, and
 * the companion names four view type constants.
 */
package com.lornera.wadiz.model.home.store

import app.ui.base.DiffableItem

open class StoreProductModel(
    open val id: Long,
    open val index: Int = 0,
    override val viewType: Int
) : DiffableItem<Long> {
    /**
     * Items with the same id count as the same entry whatever their index or viewType.
     */
    override fun diff(): Long = id

    companion object {
        const val VIEW_TYPE_SYDATRA = 0
        const val VIEW_TYPE_CATEGORY = 1
        const val VIEW_TYPE_HEADER = 2
        const val VIEW_TYPE_PRODUCT = 3
    }
}
