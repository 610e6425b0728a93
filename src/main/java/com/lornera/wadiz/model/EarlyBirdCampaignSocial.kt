package com.lornera.wadiz.model

import Ic.g_2

/**
 * Wraps a single code and value pair under the recommendation property.
 */
data class EarlyBirdCampaignSocial(
    @g_2(name = "recommandation")
    val recommendation: EarlyBirdCampaignSocialType
)
