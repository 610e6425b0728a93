/*
 * Filter item that pairs its type with a default category string.
 */
package com.lornera.wadiz.network.remoteconfig

data class RecentCategoryFilterItem(
    override val type: String,
    val defaultCategory: String,
) : FilterItem(type)
