package com.lornera.wadiz.network.dto.terms

/**
 * Holds one service's push, email and SMS flags with a display date. It answers per-channel
 * lookups and whether any channel is on.
 */
data class ConsentValue(
    val isPush: Boolean,
    val isEmail: Boolean,
    val isSms: Boolean,
    val updatedDate: String
) {

    fun getChannelTypeValue(channelType: ChannelType): Boolean {
        return when (channelType) {
            ChannelType.APP -> isPush
            ChannelType.EMAIL -> isEmail
            ChannelType.PHONE -> isSms
            // ALL does not combine the flags; hasOnAlarm does that.
            ChannelType.ALL -> false
        }
    }

    fun hasOnAlarm(): Boolean {
        return isPush || isEmail || isSms
    }
}
