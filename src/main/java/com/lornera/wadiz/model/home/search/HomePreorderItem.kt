/*
 * Holds one preorder project card for the home search screen, adding a participant count and
 * achievement figures to HomeProjectItem. The participation label is built from participants only
 * when the caller omits it. rateText is derived from rate each time an instance is built.
 */
package com.lornera.wadiz.model.home.search

import app.ext.formatInt
import app.ext.formatPercent
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary constructor properties, so rateText is not parcelled and is
 * recomputed from rate after unparcelling.
 */
@Parcelize
data class HomePreorderItem(

    override val id: Long,
    private val participants: Int, // 참여 ex) 3820 명 참여

    val participation: String = "${participants.formatInt()}명 참여",

    override val remainingDay: Int? = null, // 남은 일 수

    override val thumbnail: String?,
    override val title: String?,
    override val makerName: String?, // 메이커 이름
    override val productType: String?,
    override val categoryName: String?, // 카테고리 이름 ex) 홈리빙
    override val categoryCode: String?, // 카테고리 코드
    override val linkUrl: String?, // 상세 페이지 딥링크
    override val adCreativeId: Int?,
    override val sectionCode: String?,

    val rate: Int? = null, // 달성률 ex) 183 %
    val amount: Long? = null, // 달성 금액

    override val makerClubIconUrl: String?,
    override val badgeUrls: List<String>? = null

): HomeProjectItem(
    id,
    thumbnail,
    title,
    makerName,
    productType,
    categoryName,
    categoryCode,
    linkUrl,
    adCreativeId,
    sectionCode,
    remainingDay,
    makerClubIconUrl,
    badgeUrls
) {

    /**
     * Null whenever rate is null; otherwise rate is widened to Long before formatPercent, so a
     * rate of 183 is formatted as 183.
     */
    val rateText = rate?.toLong()?.formatPercent()

}
