/*
 * Pairs a ZenroTiaFilterItem with a keyword used as the title; title keeps its first value even if
 * keyword is reassigned.
 */
package com.lornera.wadiz.model.filter

import com.lornera.wadiz.network.remoteconfig.ZenroTiaFilterItem

data class ZenroTiaFilterModel(
    val zenroTiaFilterItem: ZenroTiaFilterItem, var keyword: String
) :
    FilterModel(keyword)
