/*
 * Filter item whose overridden type is also passed up to the FilterItem constructor.
 */
package com.lornera.wadiz.network.remoteconfig

data class ZenroTiaFilterItem(
    override val type: String,
) : FilterItem(
    type = type,
)
