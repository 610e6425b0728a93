/*
 * Campaign is one campaign product record that fills the shared product fields of BaseProductDto.
 * The getters map nested objects and null defaults onto those fields, and the body properties
 * derive the type flags, the schedule text and the day counts.
 */
package com.lornera.wadiz.network.dto

import com.lornera.wadiz.network.dto.home.BaseProductDto

data class Campaign (
    override val id : Long,
    val type : String? = "",
    override val title : String? = "",
    val category: Category? = null,
    val rate : Long = -1L,
    override val thumbnail : String? = null,
    val link : Link? = null,
    val status : CampaignStatus? = null,
    val comingSoon : ComingSoon? = null,
    val social : Social? = null,
    val goods : Goods? = null,
    val openAt : Long? = null,
    val updateAt: String? = "",
    val closingDate : Long? = null,
    val incomedeductYn : String? = null,
    val participants : Long? = null,
    val thumbnailOriginal : String? = null,
    val wadizOnly : Boolean? = null,
    val signaturePrice: Int? = 0,
    override val makerName: String? = "",
    override val adCreativeId : Int? = null,
    override val sectionCode: String? = null,
    val satisfactionScore: Float? = null,
    val satisfactionCount: Int? = null,
    val shippingChargePolicy: String? = null,
    val storeLabels: List<String>? = null,
    override val mainCategoryName: String? = null,
    override val categoryCode: String? = null,
    override val badgeUrls: List<String>? = null,
) : BaseProductDto() {

    override val categoryName: String?
        get() = category?.name
    /**
     * A null title becomes an empty string, so display code always gets text.
     */
    override val displayText: String
        get() = title?: ""
    override val linkUrl: String?
        get() = link?.url
    /**
     * A null type reports "REWARD" here, but isReward below still tests the raw type and stays
     * false.
     */
    override val productType: String
        get() = type ?: "REWARD"
    /**
     * These flags are computed once at construction, unlike the getters above, which are evaluated
     * on each access.
     */
    val isReward = type == "REWARD" || type == "PREORDER"
    val isPreOrder = type == "PREORDER"

    /**
     * This removes every ")" from openDate and stays null if comingSoon or openDate is null.
     */
    val schedule = comingSoon?.openDate?.replace(")","")

    // Whole days between opening and closing (86400000 ms per day)
    val remainingDay = ((closingDate?:0L) - (openAt?: 0L)).div(86400000).toInt()
    /**
     * Division truncates toward zero, so a gap of -12 hours gives 0, not -1. A missing closingDate
     * counts as 0, so with a positive openAt the result is negative.
     */
    val isEnd =  remainingDay < 0 // 이미 종료된 투자
    /**
     * The range covers gaps of 0 to 2 whole days, so closing 2.9 days after opening is true, while
     * 3 days is false.
     */
    val isCloseDeadLine = (remainingDay in 0..2 ) && !isEnd
}
