package com.lornera.wadiz.model

import com.lornera.wadiz.analytics.AnalyticsInterface
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem

data class NewsBannerModel(
        val isHeader: Boolean = false,
        val isLast: Boolean = false,
        val url: String,
        val mainCopy: String?,
        val subCopy: String?,
        val type: String?,
        val analyticsInterface: AnalyticsInterface? = null
) : EarlyBirdItem {
    /**
     * Every news banner reports view type 8, whatever its isHeader or isLast flags.
     */
    override val viewType: Int get() = 8
}
