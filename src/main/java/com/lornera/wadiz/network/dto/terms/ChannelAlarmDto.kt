/*
 * Holds a numeric result code with a ChannelConsentValue payload.
 */
package com.lornera.wadiz.network.dto.terms

data class ChannelAlarmDto(
    val code: Int,
    val data: ChannelConsentValue,
) {
    /**
     * Computed once at construction: code 2000 yields true, and any other code yields false.
     */
    val isSuccess: Boolean = code == 2000
}
