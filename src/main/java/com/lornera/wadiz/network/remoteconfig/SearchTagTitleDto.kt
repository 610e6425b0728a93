/*
 * Remote-config DTO carrying a single required, non-null tag title string.
 */
package com.lornera.wadiz.network.remoteconfig

data class SearchTagTitleDto(
    val tagTitle: String
)
