/*
 * Parcelable reward product card data for the home feed. Its display strings are derived once, at
 * construction, from the product type, achievement rate, participant count and amount.
 */
package com.lornera.wadiz.network.dto.home

import android.os.Parcelable

import app.ui.base.DiffableItem
import app.ext.formatInt
import app.ext.formatLong

import com.lornera.wadiz.model.cardconverter.ModelConvertible

import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardDto(
    override val id: Long,
    override val productType: String,
    override val title: String?,
    override val linkUrl: String?,
    override val thumbnail: String?,
    override val makerName: String?,
    override val categoryName: String?,
    override val categoryCode: String?,
    override val adCreativeId: Int? = null,
    override val sectionCode: String? = null,
    override val mainCategoryName: String? = null,
    override val badgeUrls: List<String>?,
    val rate: Long? = 0,
    val remainingDay: Int?,
    val participants: Int?,
    val amount: Int?
) : BaseProductDto(), Parcelable, DiffableItem<Long>, ModelConvertible {

    /**
     * Preorder products show the participant count, where null counts as 0. All other products
     * show the formatted achievement rate.
     */
    override val displayText =
        if (isPreorder()) {
            "${participants ?: 0}명 참여"
        } else {
            "${rate?.formatLong()}% 달성"
        }

    val rateText = rate?.formatLong()

    /**
     * Null amount yields an empty string rather than null, so callers can always display the text.
     */
    val amountText = amount?.let {
        "${amount.formatInt()}원"
    } ?: ""

    /**
     * True only when remainingDay is exactly 0; null gives false.
     */
    val isImmediatelyDay: Boolean
        get() = remainingDay == 0

    fun isPreorder(): Boolean = productType == "PREORDER"
}
