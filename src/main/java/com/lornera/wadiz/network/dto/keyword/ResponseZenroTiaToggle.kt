package com.lornera.wadiz.network.dto.keyword

import com.squareup.moshi.Json

/**
 * The name given to @Json differs from the property name toggle.
 */
data class ResponseZenroTiaToggle(
        @Json(name = "push_toggle") val toggle:Boolean
)
