/*
 * Adds to the shared response fields a check, per service list, of whether a terms entry of type
 * "use" is present.
 */
package com.lornera.wadiz.network.dto.terms

import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseTermsAccepterDto(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val data: TermsAccepterDto?,
) : BaseResponse() {

    /**
     * Returns true on the first entry whose termsType is "use"; a null list, including one from
     * null data, gives false.
     */
    private fun containUse(terms: List<TermsDto>?): Boolean {
        terms?.find { it.termsType == "use" }?.let {
            return true
        }
        return false
    }

    fun isUseFunding(): Boolean {
        return containUse(data?.funding)
    }

    fun isUseInvest(): Boolean {
        return containUse(data?.equity)
    }

    fun isUseStartup(): Boolean {
        return containUse(data?.startup)
    }
}
