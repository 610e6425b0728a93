/*
 * Pairs a campaign id with its type string; CampaignsRates collects these in a list.
 */
package com.lornera.wadiz.network.dto

data class CampaignsRate(
    val id: Long,
    val type: String
)
