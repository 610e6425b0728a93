package com.lornera.wadiz.network.dto.studio

import com.squareup.moshi.Json

/**
 * Every field is nullable; the @Json names differ from the property names.
 */
data class MakerCenterCollectionItemDto(
    val title: String?,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "idx") val id: Long?,
)
