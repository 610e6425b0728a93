package com.lornera.wadiz.model

import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem

data class MarketingImageBanner(
        val isAD: Boolean,
        val image: String,
        val mainCopy: String?,
        val subCopy: String?,
        val cta: String?,
        val url: String
) : EarlyBirdItem {
    /**
     * Every instance reports view type 102, whatever its field values.
     */
    override val viewType: Int = 102
}
