package com.lornera.wadiz.model

import Ic.g_2

/**
 * Open date stays a raw String; nothing here parses or validates it.
 */
data class EarlyBirdCampaignComingSoon(
    @g_2(name = "opendate")
    val openDate: String
)
