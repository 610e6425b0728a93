/*
 * Holds the list of maker-center collection items, which may be null.
 */
package com.lornera.wadiz.network.dto.studio

data class MakerCenterCollection(
    val lists: List<MakerCenterCollectionItemDto>?,
)
