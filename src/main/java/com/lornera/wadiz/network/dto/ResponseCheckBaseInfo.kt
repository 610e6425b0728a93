package com.lornera.wadiz.network.dto

/**
 * 계정 기본 정보 확인서비스 (Response)
 */
data class ResponseCheckBaseInfo(
    /**
     * 응답코드
     */
    override val returnCode: String,
    /**
     * 응답 구분
     */
    override val returnType: String,
    /**
     * 응답 메시지
     */
    override val returnMsg: String,
    /**
     * 계정명
     */
    val authUserName: String,
    /**
     * 휴대폰 번호 인증 여부 ("Y": 인증됨)
     */
    val validMobileNumber: String?=null,

): BaseResponse() {
    fun isAuthMobile(): Boolean {
        // Only the exact string "Y" counts; null, "y" or "N" all give false.
        return validMobileNumber == "Y"
    }
}
