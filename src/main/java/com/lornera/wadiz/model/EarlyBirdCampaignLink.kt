/*
 * Wraps the single url field of a campaign's link object.
 */
package com.lornera.wadiz.model

data class EarlyBirdCampaignLink(
    val url: String
)
