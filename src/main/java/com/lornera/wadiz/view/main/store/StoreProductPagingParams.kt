/*
 * Query for one store page, used both as the first request and as the paging key. It holds the
 * filters, the sort order (popular by default) and the start offset.
 */
package com.lornera.wadiz.view.main.store

import com.lornera.wadiz.model.rewards.FilterOrderInterface
import com.lornera.wadiz.model.rewards.StoreFilterOrder

data class StoreProductPagingParams(
    val categoryAndLabels: List<String>? = null,
    val order: FilterOrderInterface? = StoreFilterOrder.POPULAR,
    val startNum: Int = 0,
    val isWaDelivery: Boolean? = null,
) {
    // Only the same instance counts as equal
    override fun equals(other: Any?): Boolean = other === this
}
