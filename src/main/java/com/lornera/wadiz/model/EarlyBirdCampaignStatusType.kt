/*
 * Pairs a status code string with its value for early-bird campaigns.
 */
package com.lornera.wadiz.model

data class EarlyBirdCampaignStatusType(
    val code: String,
    val value: String
)
