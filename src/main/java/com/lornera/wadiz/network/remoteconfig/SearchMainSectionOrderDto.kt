/*
 * Remote-config DTO listing section name strings in a non-null list.
 */
package com.lornera.wadiz.network.remoteconfig

data class SearchMainSectionOrderDto(
    val sections: List<String>
)
