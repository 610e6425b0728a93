package com.lornera.wadiz.network.dto.preorder

import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import app.ext.formatInt

/**
 * 혜택펀딩 프로젝트
 * @property achievementRate   달성률
 * @property categoryCode      카테고리
 * @property landingUrl        랜딩 URL
 * @property photoUrl          사진 URL
 * @property title             프로젝트 명
 * @property remainingDay      마감 D-day
 * @property totalBackedAmount 참여금액
 */
data class PreOrder(
    val achievementRate: Int?,
    val acid: String?,
    val additionalParam: String?,
    val advertisement: Boolean,
    val campaignId: Long,
    val coreMessage: String,
    val corpName: String,
    val categoryCode: String?,
    val categoryName: String?,
    val endYn: Int,
    val landingUrl: String,
    val participationCnt: Int,
    val photoUrl: String,
    val remainingDay: Int,
    val signatureCnt: Int,
    val title: String,
    val totalBackedAmount: Long,
    val userId: Int?,
    val whenOpen: String?,
    val badgeUrls: List<String>?
) : BasePersonalCardInterface {

    override val id: Long = campaignId

    override val personalCardType: PersonalCardType = PersonalCardType.PREORDER

    /**
     * Negative remainingDay means ended; zero is still the last open day.
     */
    val isEnd: Boolean = remainingDay < 0

    /**
     * True for remainingDay 2, 1 or 0, that is D-2 through D-day.
     */
    val isCloseDeadLine: Boolean = remainingDay in 0..2 && !isEnd

    /**
     * False on the closing day (0), where isEnd is also false.
     */
    val isExistRemainingDay: Boolean = remainingDay > 0

    // 성공 펀딩
    val isSuccessProject: Boolean = isEnd && (achievementRate ?: 0) >= 100

    // Falls back to the plain number when formatting fails
    val participationCntText: String = try {
        participationCnt.formatInt()
    } catch (e: Exception) {
        participationCnt.toString()
    }

    /**
     * Appends additionalParam to landingUrl, e.g. "a?x=1" with "b=2" gives "a?x=1&b=2", and "a"
     * gives "a?b=2". Null or empty leaves landingUrl unchanged.
     */
    fun targetUrl(): String {
        return if (additionalParam.isNullOrEmpty()) {
            landingUrl
        } else {
            if (landingUrl.contains("?"))
                "$landingUrl&$additionalParam"
            else
                "$landingUrl?$additionalParam"
        }
    }
}
