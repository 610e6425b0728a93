/*
 * Holds one project's listing data and derives its display text once, at construction. The
 * remainingDay checks separate null, zero, negative and positive days into different states, and
 * getTagList turns the shipping policy and store labels into tags.
 */
package com.lornera.wadiz.model

import com.lornera.wadiz.R
import app.ext.formatInt
import app.ext.formatLong
import app.ext.isGreaterThan

open class ProjectSummary(
    override val id: Long,
    override val title: String,
    var progress: Long = -1L,
    override val image: String?,
    override val category: String? = "",
    override val isReward: Boolean,
    val isFunding: Boolean = true,
    val remainingDay: Int? = 0,
    val participants: Long? = null,
    val wadizOnly: Boolean? = null,
    val isStore: Boolean? = null,
    val satisfactionScore: Float? = null,
    val satisfactionCount: Int? = null,
    val shippingChargePolicy: String? = null,
    var signaturePrice: Int? = 0,
    val achievementRate: Int = 0,
    val productPriceString: String = signaturePrice?.let { it.formatInt() } ?: "",
    val storeLabels: List<String>? = null,
) : BaseProjectModel() {
    val progressText = if (isFunding) progress.toString() + "%" else "오픈예정"
    val participantsText: String? = when {
        participants != null -> {
            when {
                // Counts above 99999 show a fixed cap, e.g. 150000 gives "99,999+".
                participants!! > 99999L -> "99,999+"
                else -> participants.formatLong()
            }
        }

        else -> null
    }
    val isVisibleSatisfactionScore = satisfactionCount.isGreaterThan(0)
    // A null score yields the text "null".
    val satisfactionScoreToString = satisfactionScore.toString()

    val isFreeShipping = (shippingChargePolicy.equals("FREE", true))

    // A null remainingDay makes all three day checks false.
    fun isDeadlineToday(): Boolean =
        remainingDay != null && remainingDay == 0

    fun isEnd(): Boolean =
        remainingDay != null && remainingDay < 0

    fun isExistProgress(): Boolean =
        progress > -1L

    fun isExistRemainingDay(): Boolean =
        remainingDay != null && remainingDay > 0

    fun isSuccessProject(): Boolean =
        isEnd() && achievementRate >= 100

    //info)) wa_delivery 라벨이 붙은 프로젝트 인가?
    fun isWaDelivery(): Boolean =
        (storeLabels?.contains("wa_delivery") ?: false)

    //info)) 스토어 프로젝트 인가?
    fun isWadizStore(): Boolean = (isStore ?: false)

    fun wadizOnly(): Boolean = (wadizOnly ?: false)


    // Each pair is an optional drawable and a string resource. Free shipping comes first, without
    // an icon.
    fun getTagList(): List<Pair<Int?, Int>> = arrayListOf<Pair<Int?, Int>>()
        .apply {
            if (isFreeShipping) {
                add(Pair(null, R.string.free_shipping_pay_one_place))
            }
            if (isWaDelivery()) {
                add(Pair(R.drawable.ic_deliveryfast_primary_16px, R.string.delivery_from_waz))
            }
        }
}
