/*
 * Pairs a recent-category item with a keyword; title takes keyword at construction, so reassigning
 * keyword later leaves title unchanged.
 */
package com.lornera.wadiz.model.filter

import com.lornera.wadiz.network.remoteconfig.RecentCategoryFilterItem

data class RecentCategoryFilterModel(
    val categoryFilterItem: RecentCategoryFilterItem, var keyword: String
) :
    FilterModel(keyword)
