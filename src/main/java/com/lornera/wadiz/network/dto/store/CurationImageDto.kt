/*
 * Holds one image url, which is null when none is given.
 */
package com.lornera.wadiz.network.dto.store

data class CurationImageDto(
    val url: String? = null
)
