/*
 * Pairs a non-null TermsConsent payload with the return code, message and type that BaseResponse
 * declares.
 */
package com.lornera.wadiz.network.dto.terms

import com.lornera.wadiz.network.dto.BaseResponse

data class AlarmConsentDto(
    override val returnCode: String,
    override val returnMsg: String,
    override val returnType: String,
    val data: TermsConsent,
) : BaseResponse()
