/*
 * Pairs a nullable index with a non-null list of content strings.
 */
package com.lornera.wadiz.network.remoteconfig

data class SearchPlaceholder(
    val index: Int?,
    val contents: List<String>
)
