/*
 * Pairs a recent-keyword item with a keyword; title is copied from keyword once, so later changes
 * to keyword do not reach it.
 */
package com.lornera.wadiz.model.filter

import com.lornera.wadiz.network.remoteconfig.RecentKeywordFilterItem

data class RecentKeywordFilterModel(
    val recentKeywordFilterItem: RecentKeywordFilterItem, var keyword: String
) : FilterModel(keyword)
