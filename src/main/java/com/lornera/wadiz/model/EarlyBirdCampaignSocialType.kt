/*
 * A code and value pair, used as the social recommendation entry.
 */
package com.lornera.wadiz.model

data class EarlyBirdCampaignSocialType(
    val code: String,
    val value: String
)
