package com.lornera.wadiz.network.dto.studio

import Ic.g_2

/**
 * Every field is nullable; the g_2 names differ from the property names.
 */
data class MakerCenterCollectionItemDto(
    val title: String?,
    @g_2(name = "image_url") val imageUrl: String?,
    @g_2(name = "idx") val id: Long?,
)
