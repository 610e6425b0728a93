package com.lornera.wadiz.network.dto

/**
 * code and message default to empty strings; data has no default.
 */
data class ReponseDisplayAds(
    /**
     * 결과코드
     */
    override val code: String = "",
    /**
     * 에러 메시지
     */
    override val message: String = "",
    /**
     * 배너 도메인 정보
     */
    val data: DisplayAds
) : BaseResponseDTO() {
}
