/*
 * Describes a parcelable funding project card for the home screen. Shared project fields are
 * handed to the HomeProjectItem constructor, while rate and amount stay local to this class.
 */
package com.lornera.wadiz.model.home.search

import app.deeplink.InputFormatter
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 메인 > 펀딩
 */
@Parcelize
data class HomeFundingItem(
    override val id: Long,

    val rate: Int? = null,

    override val remainingDay: Int? = null,

    override val thumbnail: String?,

    override val title: String?,

    override val makerName: String?,

    override val productType: String?,

    override val categoryName: String?,

    override val categoryCode: String?,

    override val linkUrl: String?,

    override val adCreativeId: Int?,

    override val sectionCode: String?,

    val amount: Long? = null,

    override val makerClubIconUrl: String?,

    override val badgeUrls: List<String>? = null
) : HomeProjectItem(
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
     * Left out of the parcel because the initializer recomputes it from rate whenever the object
     * is rebuilt; a null rate gives null text.
     */
    @IgnoredOnParcel
    val rateText: String? = rate?.let { InputFormatter.formatInt(it) }
}
