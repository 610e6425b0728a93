/*
 * Holds a list of SocialCampaign recommendations, one entry per user.
 */
package com.lornera.wadiz.network.dto

data class SocialCampaigns(
    val recommendations: List<SocialCampaign>
)
