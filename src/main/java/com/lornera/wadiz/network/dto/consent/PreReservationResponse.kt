package com.lornera.wadiz.network.dto.consent

/**
 * 선예약 응답 DTO
 * @property status 응답 상태
 * @property data 선예약 항목
 */
data class PreReservationResponse(
    val status: Int?,
    val data: PreReservationDto,
) {
    /**
     * Only status 200 counts as success. A null status fails.
     */
    val isSuccess: Boolean = status != null && status == 200
}
