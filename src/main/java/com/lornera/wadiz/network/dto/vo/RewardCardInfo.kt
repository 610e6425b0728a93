/*
 * Holds one reward campaign card received from the network and exposes it through the
 * personal-card interface as an id, a card type and a wish flow. Some values are derived once at
 * construction, such as the ended flag and the amount label. Getters decide badge and deadline
 * state from remainingDay and the 0/1 Int flag endYn. A nested DiffUtil callback lets RecyclerView
 * match cards by campaignId, and the companion holds a single ObservableBoolean shared by every
 * card.
 */
package com.lornera.wadiz.network.dto.vo

import badge.BadgeColor
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.DiffUtil
import app.ext.formatLong
import com.lornera.wadiz.model.card.CardBadge
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.Serializable

data class RewardCardInfo(
    val campaignId: Long = 0L,
    val title: String? = null,
    val coreMessage: String? = null,
    val photoUrl: String? = null,
    val photoThumbnail: Int = 0,
    val photoThumbnailUrl: String? = null,
    val nickName: String? = null,
    val hostName: String? = null,
    val encourageCnt: Int = 0,
    val popularPoint: Int = 0,
    val participationCnt: Int = 0,
    val totalBackedAmount: Long = 0L,
    val achievementRate: Int = 0,
    val remainingDay: Int = 0,
    val isAllOrNothing: Int = 0,
    val endYn: Int = 0,
    val userPhotoUrl: String? = null,
    val isOpen: Int = 0,
    val miniBoardCnt: Int = 0,
    val isStandingBy: Int = 0,
    val isSubmitted: Int = 0,
    val userId: Int = 0,
    val encIntUserId: Int = 0,
    val globalId: Int = 0,
    val characterColor: String? = null,
    val targetAmount: Int = 0,
    val targetMessage: String? = null,
    val hashKeyword: String? = null,
    val campaignUpdateCnt: Int = 0,
    val blurPhotoUrl: String? = null,
    val blurCharacterColor: String? = null,
    val categoryName: String? = null,
    val categoryCode: String? = null,
    val whenOpen: String? = null,
    val linkType: String? = null,
    val linkUrl: String? = null,
    val companyType: String? = null,
    val companyTypeNm: String? = null,
    val openYear: String? = null,
    val signatureCnt: Int = 0,
    val waditorSays: String? = null,
    val waditorTitle: String? = null,
    val supportFBCnt: Int = 0,
    val incomeDeductYn: String? = null,
    val privateYn: String? = null,
    val isMain: Boolean = false,
    val eqCamStats: String? = null,
    val listCount: Int = 0,
    val premiumYn: String? = null,
    val tu: String? = null,
    val advertisement: Boolean? = false,
    val classifications: String? = null,
    val badgeUrls: List<String>? = null,
    val productType: String? = null,
) : Serializable, BasePersonalCardInterface {
    override val id: Long = campaignId
    // Only the exact string "PREORDER" gives PREORDER; null or any other productType, including
    // lowercase, falls to FUNDING.
    override val personalCardType: PersonalCardType = if (productType == "PREORDER") PersonalCardType.PREORDER else PersonalCardType.FUNDING
    // Marked transient so the flow is not written out when the card is serialized.
    @Transient
    override val isWishFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // A deserialized card is replaced by a copy so that it gets its own flow holding false.
    private fun readResolve(): Any = copy()
    // Needs both no days left and endYn exactly 1, whereas isEnd accepts any positive endYn.
    val isEndNew: Boolean = remainingDay <= 0 && endYn == 1
    // Computed once at construction. Below 99,999,999 the amount is cut to whole units of 10,000,
    // so 12,345,678 becomes 1234 before formatLong. Otherwise it is shown in units of 100,000,000
    // with one decimal: 150,000,000 gives "1.5억 원+", and 99,999,999 itself gives "1.0억 원+".
    // String.format uses the default locale, so the decimal separator can vary.
    val amount: String = if (totalBackedAmount < 99999999) {
         "${(totalBackedAmount/10000).formatLong()}만 원+"
    } else {
        "${String.format("%.1f", (totalBackedAmount.toDouble()/100000000))}억 원+"
    }

    companion object {
        class RewardCardDiffUtil : DiffUtil.ItemCallback<RewardCardInfo>() {
            override fun areItemsTheSame(
                oldItem: RewardCardInfo,
                newItem: RewardCardInfo,
            ): Boolean {
                return oldItem.campaignId == newItem.campaignId
            }

            override fun areContentsTheSame(
                oldItem: RewardCardInfo,
                newItem: RewardCardInfo,
            ): Boolean {
                // Only these three fields count, so a change to title, remainingDay or any other
                // field alone does not make DiffUtil rebind the item.
                return oldItem.campaignId == newItem.campaignId &&
                       oldItem.achievementRate == newItem.achievementRate &&
                       oldItem.totalBackedAmount == newItem.totalBackedAmount
            }
        }

        /**
         * One instance for the whole process, shared by all cards. The getter returns the
         * observable itself so callers can both set and observe it.
         */
        private val isSmallestScreen = ObservableBoolean(false)
        @JvmStatic
        fun isSmallestScreen() = isSmallestScreen
    }

    /**
     * 남은 일수가 1~3일이면 마감임박, 0일이면 오늘마감, 그 외에는 "n일 남음" 배지를 표시
     */
    val cardBadge: CardBadge
        get() = when {
            // Checked first, so 1 to 3 days give the red closing-soon badge. Negative values fall
            // to else, so -2 shows "-2일 남음".
            1 <= remainingDay && remainingDay < 4 -> CardBadge("마감임박", BadgeColor.Red)
            remainingDay == 0 -> CardBadge("오늘마감", BadgeColor.Red)
            else -> CardBadge("${remainingDay}일 남음", BadgeColor.Gray)
        }

    // 이미 마감된 경우 마감임박 표시 X
    fun isCloseDeadLine(): Boolean{
        // The range here is 0 to 2 days, narrower than the badge's 0 to 3, and any positive endYn
        // turns it off.
        return (remainingDay >= 0 && remainingDay < 3) && !isEnd()
    }

    fun isEnd(): Boolean{
        return if(endYn > 0) true else false
    }

    fun isExistRemainingDay(): Boolean{
        return if(remainingDay > 0) true else false
    }

    // True only once ended with achievementRate of at least 100, so 100 counts and 99 does not.
    fun isSuccessProject(): Boolean {
        return isEnd() && achievementRate >= 100
    }
}
