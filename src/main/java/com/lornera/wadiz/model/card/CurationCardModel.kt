/*
 * Holds the display data for one curation card and derives its labels from it. The discount label,
 * first badge URL, personal card type and display text all come from the constructor values,
 * mainly projectType and designType. designType also decides whether a store card shows a
 * certified count or a price. The wish state is a read-only flow that starts at false.
 */
package com.lornera.wadiz.model.card

import app.bridge.BridgeActions
import app.ext.formatLong
import app.ext.nullIfEmptyOrZero
import app.ext.toNullIfZero
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

data class CurationCardModel(
    override val id: Long,

    val title: String,
    val thumbnail: String,

    val linkUrl: String,

    private val displayTextCount: Long?,

    val projectType: CurationProductType?,

    val discountRate: Int? = null,

    val badgeUrls: List<String>?,

    val price: String = "",
    val promotionTargetIconUrl: String? = null,

    val designType: DesignType = DesignType.HORIZONTAL
) : BasePersonalCardInterface {

    /**
     * Computed once at construction; it is null when discountRate is null or when toNullIfZero
     * yields null.
     */
    val discountRateString = discountRate?.toNullIfZero()?.let { "${it.toInt()}% 할인" }
    /**
     * Null when badgeUrls is null or empty.
     */
    val firstBadgeUrl: String? = badgeUrls?.firstOrNull()

    /**
     * A null projectType, or any value not listed, maps to NONE; FUNDING_SOON maps to COMING_SOON.
     */
    override val personalCardType: PersonalCardType
        get() = when (projectType) {
            CurationProductType.FUNDING -> PersonalCardType.FUNDING
            CurationProductType.STORE -> PersonalCardType.STORE
            CurationProductType.FUNDING_SOON -> PersonalCardType.COMING_SOON
            CurationProductType.PREORDER -> PersonalCardType.PREORDER
            else -> PersonalCardType.NONE
        }

    /**
     * Each instance gets its own flow starting at false, exposed only as StateFlow, and nothing in
     * this class sets it.
     */
    override val isWishFlow: StateFlow<Boolean> = MutableStateFlow(false)

    val displayText: String?
        get() {
            // This return leaves the getter itself, so a null displayTextCount yields an empty
            // string for every project type. For example, FUNDING with a count formatted as "120"
            // gives "120% 달성".
            val count = displayTextCount?.formatLong() ?: return ""
            return when (projectType) {
                CurationProductType.FUNDING -> "${count}% 달성"
                CurationProductType.STORE -> {
                    // Horizontal cards show the certified count, other designs show the price
                    when (this.designType) {
                        // Can be null when nullIfEmptyOrZero yields null for the formatted count.
                        DesignType.HORIZONTAL -> count.nullIfEmptyOrZero()?.let { "${count}명 인증" }
                        else -> "$price 원"
                    }
                }
                CurationProductType.FUNDING_SOON -> "${count}명 기다려요"
                CurationProductType.PREORDER -> "${count}명 참여"
                else -> ""
            }
        }

    /**
     * HORIZONTAL is the constructor default; BUTTON carries a label, the bridge action to fire and
     * optional impression data.
     */
    sealed class DesignType {
        data class BUTTON(
            val text: String,
            val uiEvent: BridgeActions,
            val impressionData: ImpressionData? = null
        ) : DesignType() {
            /**
             * Declared in the class body, so it is mutable and left out of equals, hashCode and
             * copy.
             */
            var impressionTraceModel: TraceModel? = null
        }

        object HORIZONTAL : DesignType()
    }
}
