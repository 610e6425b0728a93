/*
 * Wraps a nullable MakerCenterCollection as its single data field.
 */
package com.lornera.wadiz.network.dto.studio

data class ResponseMakerCenterCollection(
    val data: MakerCenterCollection?,
)
