/*
 * Carries a campaign's status type and optional name, plus constants naming the known status
 * values.
 */
package com.lornera.wadiz.network.dto

data class CampaignStatus(
    val campaignId: Long? = -1L,
    val type: String,
    val name: String? = null
) {
    /**
     * A null or empty name gives "", so callers always get a non-null string.
     */
    val displayType: String
        get() = if (name.isNullOrEmpty()) {
            ""
        } else {
            name
        }

    companion object {
        const val COMING_SOON = "COMING_SOON"
        const val NOT_OPEN = "NOT_OPEN"
        const val FUNDING = "FUNDING"
        const val FINISHED = "FINISHED"

    }
}
