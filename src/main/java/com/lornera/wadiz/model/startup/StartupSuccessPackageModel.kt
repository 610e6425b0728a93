/*
 * Describes a success package offer shown in a list as an EarlyBirdItem.
 */
package com.lornera.wadiz.model.startup

import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem

import java.text.NumberFormat

data class StartupSuccessPackageModel(
    override val viewType: Int = 1,
    val type: String,
    val title: String,
    val subTitle: String,
    val image: String,
    val name: String,
    val price: Long,
    val originalPrice: Long? = 0,
    val descs: List<String>
) : EarlyBirdItem {
    /**
     * Formats price with the default locale's digit grouping, so 1500000 becomes 1,500,000 in an
     * English locale.
     */
    fun getPriceString() : String = NumberFormat.getInstance().format(price)
}
