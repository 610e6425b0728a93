/*
 * Models one limited-date coupon template from a benefit response and derives the text and landing
 * path a coupon list shows. Lazy strings format the expiry, validity date and discount conditions
 * once per instance, while getters such as landingUrl and couponDiscountText recompute on each
 * read. Download availability compares redeemed counts to limits, and downloadState seeds a
 * mutable flow from that result when the object is built.
 */
package com.lornera.wadiz.network.dto.benefit

import app.deeplink.DateFormatter
import app.ext.formatInt
import app.ui.base.DiffableItem
import kotlinx.coroutines.flow.MutableStateFlow

data class ResponseLimitedDateCoupon(
        val templateNo: Int,
        val couponName: String?,
        // 부과하는 혜택 종류
        val discountType: String?,
        // 고정금액일 경우 할인금액
        val discountAmount: Int?,
        // 정율가변할인일 경우 할인율
        val discountRate: Int?,
        // 쿠폰 만료일
        val effectedTo: Long?,
        // STORE: 스토어쿠폰
        val couponTargetType: String?,
        val expirationDate: Long?,
        // 쿠폰 발급일로 부터 일자
        val expirationPeriod: Int?,
        // 구매가능 금액
        val minFundingAmount: Int?,
        val maxDiscountAmount: Int?,
        // 사용 가능 디바이스 타입 (ALL 이 아니면 App 에서만 가능)
        val deviceConditionType: String?,
        // 쿠폰 사용제한 횟수(유저)
        val limitQtyPerUser: Int?,
        var redeemQtyByUser: Int?,
        // 전체 쿠폰 발행량
        val totalLimitQty: Int?,
        var totalRedeemQty: Int?,

        val issues: List<LimitedDateCouponIssue>?,
        val targetConditions: List<LimitedTargetConditions>?,
        val targetConditionType: String?,
) : DiffableItem<Int> {
    /**
     * templateNo is the diff identity, so two responses with the same template count as the same
     * row.
     */
    override fun diff(): Int = templateNo
    override val viewType: Int
        get() = 0

    private val isStoreCoupon get() = couponTargetType == "STORE"
    /**
     * A null device type also counts as app-only, because only the exact value "ALL" clears it.
     */
    private val isOnlyApp get() = deviceConditionType != "ALL"

    // 할인 조건 영역 텍스트
    val usePriceCondition by lazy { getDetailCondition() }

    // 기간 표기 텍스트
    val expirationDateString by lazy {
        expirationDate?.toDateString("yy년 MM월 dd일") ?: "발급일로부터 ${expirationPeriod}일 이내"
    }

    // 유효기간 표기 텍스트
    val effectedToString by lazy { effectedTo?.toDateString("yy년 MM월 dd일") }

    private val isCollectionType get() = targetConditionType?.contains("COLLECTION") ?: false
    val landingUrl: String
        get() {
            val type = if (isStoreCoupon) "store" else "wreward"
            val landing = if (isCollectionType) {
                val keyword = targetConditions?.firstOrNull()?.targetConditionLinkKeyword
                if (isCollectionType) keyword else null
            } else null
            // A store coupon with a COLLECTION condition whose first keyword is abc yields
            // /web/store/collection/abc, while a non-store, non-collection coupon gives
            // /web/wreward/main.
            return "/web/${type}/${if (isCollectionType) "collection" else "main"}${landing?.let { "/$landing" } ?: ""}"
        }

    // 할인 정보 표기 텍스트
    val couponDiscountText: String
        get() = when {
            // The rate wins when both rate and amount are present.
            discountRate != null -> "$discountRate%"
            discountAmount != null -> discountAmount.formatInt()
            else -> ""
        }

    private fun getDetailCondition(): String {
        return with(StringBuilder()) {
            minFundingAmount?.let {
                val conditionText = if (isStoreCoupon) "상품 구매" else "결제 예약"
                append("${it.formatInt()}원 이상 ${conditionText} 시")
            }
            maxDiscountAmount?.let {
                // A newline goes in only before a later part when text already exists, so with
                // only a max discount and app-only the result is exactly two lines.
                if (this.isNotEmpty()) append("\n")
                append("최대 ${it.formatInt()}원 할인 가능")
            }
            if (isOnlyApp) {
                if (this.isNotEmpty()) append("\n")
                append("APP에서 사용 가능")
            }
            this
        }.toString()
    }

    private fun Long.toDateString(format: String): String {
        return DateFormatter.formatDate(this, format) + "까지"
    }

    enum class CouponDownloadState {
        DOWNLOADABLE, LOADING, DOWNLOADED
    }

    /**
     * The flow is seeded once, at construction, so later changes to the redeemed counts do not
     * update it.
     */
    val downloadState = MutableStateFlow(downloadable)

    val downloadable: CouponDownloadState
        get() = if (userDownloadable) CouponDownloadState.DOWNLOADABLE else CouponDownloadState.DOWNLOADED

    val totalDownloadable: Boolean
        get() = (totalRedeemQty ?: 0) < (totalLimitQty ?: 0)

    val userDownloadable: Boolean
        get() = totalDownloadable &&
                (redeemQtyByUser ?: 0) < (limitQtyPerUser ?: 0)
}
