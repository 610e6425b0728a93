package com.lornera.wadiz.model.startup

/**
 * This is a plain class, not a data class, so equality is by reference. Unlike in
 * InvestorRequestModel, cardPhotoId, company and position are optional here.
 */
class InvestorStatusModel(
    val investorNo: Long,
    val requestUserId: Long,
    val name: String,

    /**
     * Y, N 중 하나를 입력합니다.
     */
    val setPublic: String,

    val phoneNumber: String,

    /**
     * 명함 사진 첨부시 입력합니다.
     */
    val cardPhotoId: Long? = null,

    /**
     * 회사이름을 입력합니다.
     */
    val company: String? = null,
    /**
     * 직책명을 입력합니다.
     */
    val position: String? = null,
    val status: String? = null,
    /**
     * 심사 거절 시 사유 입니다.
     */
    val updateReason: String? = null
)
