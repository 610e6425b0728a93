/*
 * Carries only the id of the campaign that a goods entry sits under.
 */
package com.lornera.wadiz.model

data class EarlyBirdCampaignGoodsCampaign(
    val id: String
)
