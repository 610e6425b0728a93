package com.lornera.wadiz.network.dto

import com.lornera.wadiz.network.dto.vo.BannerInfo

/**
 * 반환 정보
 */
data class ResponseBannerInfo(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    /**
     * 배너 광고 정보 목록
     */
    val wbannerCommonInfo: List<BannerInfo>
): BaseResponse() {
}
