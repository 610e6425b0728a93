/*
 * Holds one equity investment campaign card as a serializable value whose fields all have
 * defaults, and derives display flags from them in getters that are recomputed on every read. The
 * flags build on each other: funding and ended state come from the integer isOpen and isEnded,
 * achievement comes from the invested amount over targetAmount, and the open-today badge combines
 * both with a date check on periodStartDate.
 */
package com.lornera.wadiz.network.dto.vo.invest

import java.io.Serializable

import util.UrlBuilder

import app.deeplink.InputFormatter

data class EquityProjectCardInfo(
    val campaignId: Int = 0,
    val businessLicenseId: Int = 0,
    val securtType: String? = null,
    val periodStartDate: String? = null,
    val periodFinishDate: String? = null,
    val coreMessage: String? = null,
    val title: String? = null,
    val targetAmount: String? = null,
    val logoPhotoUrl: String? = null,
    val photoUrl: String? = null,
    val securtTypeNm: String? = null,
    val tag: String? = null,
    val investAmount: InvestAmount? = null,
    val achiveRate: Int = 0,
    val popularPoint: Int = 0,
    val remainingDay: Int = 0,
    val campCateCdNm: String? = null,
    val investCnt: Int = 0,
    val beforeStartDay: Int = 0,
    val isEnded: Int = 0,
    val issueRemarks: String? = null,
    val isOpen: Int = 0,
    val openYear: Int = 0,
    val companyType: String? = null,
    val comTypeName: String? = null,
    val incomeDeductYn: String? = null,
    val privateYn: String? = null,
    val privateType: String? = null,
    val eqCamStats: String? = null,
    val cateOfBsnsName: String? = null,
    val listCount: Int = 0,
    val premiumYn: String? = null,
    val linkUrl: String? = null,
    val increaseType: String? = null,
    val enterpriseValue: String? = null,
    val securtDetailType: String? = null,
    val winvestAmount: WInvestAmount? = null,
    val cateOfBsns: String? = null,
    val corpName: String? = null,
    val dueDate: String? = null,
) : Serializable {
    val investMountToCurrency: String get() = InputFormatter.formatDouble(investAmount?.investAmount?.toDouble() ?: 0.0)
    /**
     * Divides the nested invested amount, taken as 0 when absent, by targetAmount parsed as a
     * double and rounds the percentage; for example 450 over "600" gives 0.75, then 75.
     */
    val calculatedAchieveRate: Long get() = if (targetAmount == null) 0L else Math.round(((investAmount?.investAmount?.toLong()?: 0) / targetAmount?.toDouble()!!) * 100)
    /**
     * True only when the start date is today, the campaign is funding and the rounded rate is
     * still 0, meaning below 0.5 percent.
     */
    val isDisplayOpen: Boolean get() = isOpenToday && isFunding && calculatedAchieveRate < 1L
    val isSuccess: Boolean get() = calculatedAchieveRate >= 100L
    val isFunding: Boolean get() = isOpen != 0
    val isEndedProject: Boolean get() = isEnded != 0
    val isOpenToday: Boolean get() = UrlBuilder.isToday(periodStartDate)
    /**
     * Any campaign that is neither funding nor ended counts as expected to open.
     */
    val isExpectedOpenToday: Boolean get() = !isFunding && !isEndedProject
    val isExistRemainingDay: Boolean get() = remainingDay > 0
    /**
     * Covers 0, 1 or 2 remaining days, and only while funding.
     */
    val isDeadline: Boolean get() = isFunding && (remainingDay >= 0 && remainingDay < 3)
    /**
     * Uses the stored achiveRate field rather than calculatedAchieveRate.
     */
    private val isIncreaseStatus: Boolean get() = isFunding && (achiveRate >= 80)
    val isIncreased: Boolean get() = isIncreaseStatus && increaseType == "s"
    val isExpectedIncrease: Boolean get() = isIncreaseStatus && increaseType == "e"
    /**
     * The comparison ignores case, so "y" also counts, and a null value yields false.
     */
    val isIncomeDeduct: Boolean get() = incomeDeductYn?.uppercase() == "Y"
}
