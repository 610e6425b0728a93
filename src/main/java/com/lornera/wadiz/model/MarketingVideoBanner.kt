/*
 * Holds one video banner entry for the early-bird list, with its view type fixed at 100.
 */
package com.lornera.wadiz.model

import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem

data class MarketingVideoBanner(
    val isAD: Boolean,
    val image: String,
    val videoUrl: String,
    val cta: String?,
    val url: String,
) : EarlyBirdItem {
    override val viewType: Int = 100
}
