package com.lornera.wadiz.network.dto.consent

/**
 * 선예약 항목 DTO
 * @property campaignId 캠페인 ID
 * @property isPreReservation 선예약 여부
 * @property makerName 메이커 이름
 * @property consentItems 동의 항목
 */
data class PreReservationDto(
    val campaignId: Long,
    val isPreReservation: Boolean?,
    val makerName: String?,
    val consentItems: List<String>?,
) {
    /**
     * True only when this is a pre-reservation, a maker name is present, and there are no consent
     * items.
     */
    val isSuccess: Boolean = isPreReservation == true && makerName != null && consentItems.isNullOrEmpty()
}
