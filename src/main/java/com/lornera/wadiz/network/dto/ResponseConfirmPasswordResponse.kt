/*
 * Carries a password-confirmation result, with its authYn flag exposed as a Boolean.
 */
package com.lornera.wadiz.network.dto

/**
 * @property authYn 인증 여부 ('Y' / 'N')
 */
data class ResponseConfirmPasswordResponse(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val authYn: String? = "N",
): BaseResponse() {
    /**
     * Only an exact "Y" counts as confirmed; null or "N" yield false.
     */
    val isConfirm : Boolean get() { return authYn == "Y" }
}
