package com.lornera.wadiz.network.dto

/**
 * Unlike ReponseDisplayAds, code and message are fixed, not constructor parameters.
 */
data class ResponseCampaignDTO (
    val data: Campaigns
) : BaseResponseDTO() {
    // 응답 본문에 없으므로 항상 빈 문자열
    override val code: String = ""
    override val message: String = ""
}
