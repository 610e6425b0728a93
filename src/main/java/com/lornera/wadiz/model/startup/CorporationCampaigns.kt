package com.lornera.wadiz.model.startup

// 스타트업 기업 펀딩 정보
data class CorporationCampaigns(
    val corpNo: Long,
    val corpName: String,
    val campaignDiv: String,
    val campaignStatus: String,
    val campaignId: Long,
    val campaignName: String
)
