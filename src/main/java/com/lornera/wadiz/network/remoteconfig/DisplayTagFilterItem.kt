/*
 * A filter entry with a display name and tag list, chosen by its type string.
 */
package com.lornera.wadiz.network.remoteconfig

import androidx.annotation.Keep

@Keep
data class DisplayTagFilterItem(
    override val type: String,
    val displayName: String,
    val tags: List<String>,
) : FilterItem(type)
