/*
 * One user's optional name and photo, with a nullable encUserId and their campaigns.
 */
package com.lornera.wadiz.network.dto

data class SocialCampaign(
    val encUserId: Long?,
    val userName: String? = null,
    val photoUrl: String? = null,
    val campaigns: List<Campaign>
)
