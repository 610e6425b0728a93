package com.lornera.wadiz.network.dto

/**
 * 관심계정 목록 조회 서비스
 */
data class ResponseAccountInterest(
    /**
     * 관심 계정 정보 목록
     */
    val data: List<AccountInterest> // 목록
) {
}
