/*
 * Campaign goods entry; every field except the nested campaign is a String.
 */
package com.lornera.wadiz.model

data class EarlyBirdCampaignGoods(
    val campaign: EarlyBirdCampaignGoodsCampaign,
    val id: String,
    val detail: String,
    val condition: String,
    val remain: String,
    val funded: String
)
