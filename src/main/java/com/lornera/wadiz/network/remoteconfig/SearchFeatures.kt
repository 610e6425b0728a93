/*
 * Holds one search setting, searchKeywordLast, which defaults to true.
 */
package com.lornera.wadiz.network.remoteconfig

data class SearchFeatures(
    val searchKeywordLast: Boolean = true
)
