/*
 * Holds a campaign's recommendation entry, which Moshi reads from the JSON key recommandation.
 */
package com.lornera.wadiz.model

import com.squareup.moshi.Json

data class EarlyBirdCampaignSocial(
    @Json(name = "recommandation")
    val recommendation: EarlyBirdCampaignSocialType
)
