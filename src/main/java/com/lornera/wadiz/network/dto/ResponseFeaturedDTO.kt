/*
 * Wraps Featureds data beside a message and code, both defaulting to empty strings.
 */
package com.lornera.wadiz.network.dto

data class ResponseFeaturedDTO(
    override val message: String = "",
    override val code: String = "",
    val data: Featureds
) : BaseResponseDTO()
