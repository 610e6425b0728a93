/*
 * Describes one upcoming campaign card: it reports its personal card type, and its id is copied
 * from campaignId. It also builds the link to open, shortens the due date, and fills a GaTag for a
 * product click. Each method reads only constructor fields, so they can be called in any order.
 */
package com.lornera.wadiz.network.dto.fundingSoon

import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.network.dto.home.ProductType
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType

data class FundingSoon(
    val additionalParam: String?,
    val advertisement: Boolean,
    val campaignId: Long,
    val dueDate: String?,
    val landingUrl: String,
    val makerName: String?,
    val participationCnt: Int,
    val photoUrl: String?,
    val postingDate: String?,
    val signatureCnt: Int,
    val title: String?,
    val whenOpen: String?,
    val categoryCode: String?,
    val categoryName: String?,
    val badgeUrls: List<String>?
) : BasePersonalCardInterface {
    override val personalCardType: PersonalCardType = PersonalCardType.COMING_SOON
    fun isReward(): Boolean = true
    fun isIncomeDeduct(): Boolean = false
    override val id: Long = campaignId

    fun getDueDateString(): String {
        dueDate?.let {
            // Keeps only the text before the first space, so "A B" gives "A"; a null due date
            // gives an empty string.
            return dueDate.split(" ").first()
        }
        return ""
    }

    fun targetUrl(): String {
        return if (additionalParam.isNullOrEmpty()) {
            landingUrl
        } else {
            // Joins the extra parameter with & if the URL already has a query, else with ?; for
            // example, "a?x" with "y=1" gives "a?x&y=1".
            if (landingUrl.contains("?")) "$landingUrl&$additionalParam" else "$landingUrl?$additionalParam"
        }
    }

    /**
     * The index is sent as pr1ps; a null title or maker name becomes an empty string.
     */
    fun toGaTag(dt: String, pal: String, url: String, index: Int): GaTag {
        return GaTag().apply {
            url(url)
            dt(dt)
            pal(pal)
            pr1ca(categoryCode)
            pr1id("${this@FundingSoon.id}")
            pr1nm(this@FundingSoon.title ?: "")
            pr1ps("$index")
            pr1br(this@FundingSoon.makerName ?: "")
            category("Enhanced Ecommerce")
            pr1cd21(ProductType.COMING_SOON.ga)
            action("Coming_productClick")
            purchaseAction()
        }
    }
}
