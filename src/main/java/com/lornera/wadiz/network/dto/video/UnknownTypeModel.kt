/*
 * Catch-all video main model that the Moshi adapter returns for type labels it does not know.
 */
package com.lornera.wadiz.network.dto.video

data class UnknownTypeModel(
    override val index: Int,
    override val type: String
) : VideoMainModel(index, type)
