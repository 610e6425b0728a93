/*
 * Top-level early bird campaign record assembled from nested objects; Moshi fills comingSoon from
 * the JSON key comming_soon, matched exactly as written.
 */
package com.lornera.wadiz.model

import com.squareup.moshi.Json

data class EarlyBirdCampaignModel(
    val id: String,
    val type: EarlyBirdCampaignType,
    val title: String,
    val category: String,
    val rate: String,
    val thumbnail: String,
    val link: EarlyBirdCampaignLink,
    val status: EarlyBirdCampaignStatus,
    @Json(name = "comming_soon")
    val comingSoon: EarlyBirdCampaignComingSoon,
    val social: EarlyBirdCampaignSocial,
    val goods: EarlyBirdCampaignGoods
)
