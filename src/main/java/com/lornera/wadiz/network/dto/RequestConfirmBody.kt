package com.lornera.wadiz.network.dto

/**
 * 계정 로그인 정보 확인 서비스
 */
data class RequestConfirmBody(
    /**
     * 계정정보확인용 비밀번호
     */
    val password: String
) {
}
