/*
 * Models a store product card as a parcelable record. Its shipping, delivery and exclusivity flags
 * are derived in the constructor from the raw policy and label fields, and two of them feed an
 * ordered list of resource pairs for the card's tags. Display values for price, satisfaction and
 * participants come from the nullable numeric fields, some lazily, and are kept out of the parcel,
 * so they are recomputed from the parceled fields.
 */
package com.lornera.wadiz.network.dto.home

import android.os.Parcelable
import app.ext.formatInt
import app.ext.isGreaterThan
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.BottomTraceModelInterface
import com.lornera.wadiz.model.cardconverter.ModelConvertible
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreDto(
    override val id: Long,
    override val productType: String,
    override val title: String?,
    override val thumbnail: String?,
    override val makerName: String?,
    override val linkUrl: String = "/web/store/detail/$id",
    override val categoryName: String?,
    override val categoryCode: String? = null,
    override val adCreativeId: Int? = null,
    override val sectionCode: String? = null,
    override val mainCategoryName: String? = null,
    override val badgeUrls: List<String>?,
    val signaturePrice: Int?,
    val satisfactionScore: Float?,
    val satisfactionCount: Int?,
    val shippingChargePolicy: String?,
    val storeLabels: List<String>?,
    val participants: Int?,
    val isWadizOnly: Boolean? = null,
    val discountRate: Int? = null,
    val salePrice: Int? = null,
    val promotionTargetName: String? = null,
    val promotionTag: String? = null,
    val sellingPrice: Int? = null,
    override val promotionTargetIconUrl: String? = null,

    @Transient
    val isFreeShipping: Boolean = shippingChargePolicy.equals(SHIPPING_CHARGE_POLICY, true),
    @Transient
    val isWaDelivery: Boolean = storeLabels?.contains(WA_DELIVERY) ?: false,
    // Pairs of (icon drawable, label string) shown as tags on the card
    @Transient
    val tagList: List<Pair<Int?, Int?>> =
        arrayListOf<Pair<Int?, Int?>>().apply {
            /**
             * Free shipping is added first, so when both flags hold its tag comes before the
             * delivery tag; it has no icon, hence the null drawable.
             */
            if (isFreeShipping) {
                add(null to R.string.store_free_shipping_badge)
            }
            if (isWaDelivery) {
                add(R.drawable.wa_delivery_mark to R.string.wa_delivery)
            }
        },
    @Transient
    val wadizOnly: Boolean = storeLabels?.contains(WADIZ_ONLY) ?: false,


    ) : BaseProductDto(), Parcelable, BottomTraceModelInterface, ModelConvertible {

    @IgnoredOnParcel
    val productPrice by lazy { signaturePrice?.formatInt() }
    @IgnoredOnParcel
    val isVisibleSatisfactionScore by lazy { satisfactionCount.isGreaterThan(0) }
    @IgnoredOnParcel
    val satisfactionScoreText by lazy { satisfactionScore.toString() }
    // Unlike the lazy values above, this is computed once at construction, and a null participants
    // gives null here.
    @IgnoredOnParcel
    val participantsDisplay = participants?.formatInt()
    // Null counts as zero, so null, zero or negative counts all hide the participant display.
    @IgnoredOnParcel
    val visibleParticipants = (participants ?: 0) > 0

    override val displayText get() = "$productPrice\uC6D0"
    // True whenever participants is present, even when it is zero and visibleParticipants is
    // false.
    override fun isStoreAndParticipants() = participants != null
    val satisfactionScoreToString
        get() = if (satisfactionCount.isGreaterThan(0)) {
            satisfactionScore.toString()
        } else {
            ""
        }

    companion object {
        const val WADIZ_ONLY = "wadiz_only"
        const val WA_DELIVERY = "wa_delivery"
        /**
         * Matched case-insensitively, so a policy of "free" or "Free" also sets isFreeShipping.
         */
        const val SHIPPING_CHARGE_POLICY = "FREE"
    }
}
