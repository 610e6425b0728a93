/*
 * Social campaign wrapper; code and message are class-body overrides, so they are neither
 * constructor parameters nor part of equals.
 */
package com.lornera.wadiz.network.dto

data class ResponseSocialCampaignDTO(
    val data: SocialCampaigns
) :
    BaseResponseDTO() {
    override val code: String = ""
    override val message: String = ""
}
