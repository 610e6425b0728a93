/*
 * Price filter item with a display name and a nullable minimum and maximum range.
 */
package com.lornera.wadiz.network.remoteconfig

data class PriceFilterItem(
    override val type: String,
    val displayName: String,
    val rangeMin: Int?,
    val rangeMax: Int?,
) : FilterItem(type)
