/*
 * Wraps a single status type object as an early-bird campaign status.
 */
package com.lornera.wadiz.model

data class EarlyBirdCampaignStatus(
    val type: EarlyBirdCampaignStatusType
)
