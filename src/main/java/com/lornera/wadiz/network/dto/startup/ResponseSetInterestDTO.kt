/*
 * Pairs the BaseResponse status strings with a bare Int payload; returnType precedes returnCode
 * here, so positional construction differs from most sibling DTOs.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseSetInterestDTO(
    override val returnType: String,
    override val returnCode: String,
    override val returnMsg: String,
    val data: Int
) : BaseResponse()
