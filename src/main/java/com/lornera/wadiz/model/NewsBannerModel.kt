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

/**
 * The form the display-ad mapper builds the news rows with: a heading row, then news items, the
 * expanded one being the last shown.
 */
fun NewsBannerModel(
    analytics: AnalyticsInterface? = null,
    isHeading: Boolean,
    isExpanded: Boolean = false,
    deeplink: String,
    title: String?,
    sub: String?,
    date: String?,
) = NewsBannerModel(
    isHeader = isHeading, isLast = isExpanded, url = deeplink, mainCopy = title, subCopy = sub,
    type = date, analyticsInterface = analytics
)
