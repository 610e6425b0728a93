/*
 * Models one funding campaign card from a network response and derives display and analytics
 * values from its fields. The card type comes from productType, and the deadline and success flags
 * come from remainingDay and achievementRate. targetUrl builds the link to open, and toGaTag turns
 * the item and its list position into a product-click analytics tag.
 */
package com.lornera.wadiz.network.dto.funding

import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.network.dto.home.ProductType
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import app.deeplink.InputFormatter

data class FundingDto(
    val achievementRate: Int,
    val additionalParam: String?,
    val acid: String?,
    val advertisement: Boolean,
    val campaignId: Long,
    val coreMessage: String?,
    val productType: String,
    val categoryCode: String?,
    val categoryName: String?,
    val endYn: Int,
    val landingUrl: String,
    val nickName: String,
    val participationCnt: Int,
    val photoUrl: String,
    val remainingDay: Int,
    val signatureCnt: Int,
    val title: String,
    val totalBackedAmount: Long,
    val userId: Int?,
    val whenOpen: String?,
    val badgeUrls: List<String>?
): BasePersonalCardInterface {
    fun targetUrl() : String {
        // Appends additionalParam with "&" when landingUrl already holds a "?", otherwise with
        // "?"; for example "a?x=1" plus "y=2" gives "a?x=1&y=2", while a null or empty param
        // returns landingUrl as is.
        return if(additionalParam.isNullOrEmpty()) {
            landingUrl
        } else {
            if(landingUrl.contains("?")) {
                "$landingUrl&$additionalParam"
            } else {
                "$landingUrl?$additionalParam"
            }
        }
    }

    override val id: Long = campaignId
    /**
     * Only the exact strings "REWARD" and "PREORDER" give a card type; any other value gives NONE.
     */
    override val personalCardType: PersonalCardType = when(productType) {
        "REWARD" -> PersonalCardType.FUNDING
        "PREORDER" -> PersonalCardType.PREORDER
        else -> PersonalCardType.NONE
    }

    val isEnd = remainingDay < 0
    /**
     * A remainingDay of 0, 1 or 2 counts as near deadline, while -1 counts as ended.
     */
    val isCloseDeadLine = remainingDay in 0..2 && !isEnd
    val isExistRemainingDay = remainingDay > 0
    val isSuccessProject = isEnd && achievementRate >= 100
    val rateText = InputFormatter.formatInt(achievementRate)

    fun toGaTag(
        dt: String,
        pal: String,
        url: String,
        index: Int
    ) : GaTag {
        val gaTag = GaTag()
        val type = ProductType.from(productType)
        // An unrecognised productType leaves the label empty, so pal is sent unchanged.
        val typeLabel = type?.ga ?: ""

        gaTag.url(url)
        gaTag.dt(dt)
        gaTag.pal("$pal$typeLabel")
        gaTag.pr1id(id.toString())
        gaTag.pr1nm(title)
        gaTag.pr1ps(index.toString())
        gaTag.pr1ca(categoryCode)
        gaTag.pr1br(nickName)
        gaTag.pr1cd21(typeLabel)
        gaTag.category("Enhanced Ecommerce")
        // This checks containment rather than equality, so any type string holding PREORDER picks
        // the preorder action.
        gaTag.action(if(productType.contains("PREORDER")) "Preorder_productClick" else "productClick")
        gaTag.purchaseAction()

        return gaTag
    }
}
