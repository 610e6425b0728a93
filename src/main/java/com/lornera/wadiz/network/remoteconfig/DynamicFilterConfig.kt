/*
 * Wraps the list of filter items, each decoded to a subclass by its type field.
 */
package com.lornera.wadiz.network.remoteconfig

import androidx.annotation.Keep

@Keep
data class DynamicFilterConfig(
    val list: List<FilterItem>,
)
