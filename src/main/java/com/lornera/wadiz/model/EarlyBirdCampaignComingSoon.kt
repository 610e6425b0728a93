/*
 * Wraps a campaign's open date, which Moshi reads from the JSON key opendate.
 */
package com.lornera.wadiz.model

import com.squareup.moshi.Json

data class EarlyBirdCampaignComingSoon(
    @Json(name = "opendate")
    val openDate: String
)
