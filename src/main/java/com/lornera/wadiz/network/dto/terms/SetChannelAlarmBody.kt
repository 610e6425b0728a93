/*
 * Request body turning one alarm channel's consent on or off, by channel type.
 */
package com.lornera.wadiz.network.dto.terms

data class SetChannelAlarmBody(
    val channelType: String,
    val consentValue: Boolean
)
