/*
 * Holds a user's signature point totals and derives the banner text, click trace model and landing
 * path from them, each depending on whether rewardPoints is above zero.
 */
package com.lornera.wadiz.network.dto.mypage

import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.TraceModelClick
import app.ext.substLoginUrl
import app.ext.formatInt

/**
 * @Class Name : SignaturePoint.kt
 * @Description : 마이위카마 마케팅 정보영역 배너
 *
 */
data class SignaturePoint(
    val rewardCount: Int = 0,
    val socialPoints: Int = 0,
    val rewardPoints: Int = 0,
) {
    private val hasRewardPoint: Boolean = rewardPoints > 0

    /** 기본 배너 문구, 미로그인 상태이거나 적립 포인트가 없을 때 보여지며 없으면 기본 문구를 보여준다. */
    var defaultBannerText : String? = null

    fun getSignatureBannerText(isLogin: Boolean): String {
        // Example: logged in with rewardPoints 1200 and socialPoints 300 shows the formatted sum
        // 1500; social points alone never reach this branch.
        return if (isLogin && hasRewardPoint) {
            "지지서명 공유로 <font color=#00C4C4>${(rewardPoints + socialPoints).formatInt()}P</font> 적립중"
        } else {
            defaultBannerText ?: "지지서명으로 <font color=#00C4C4>최대 50,000P</font> 받는 방법"
        }
    }

    val traceModel: TraceModel by lazy {
        TraceModelClick.clickSignatureBanner(hasRewardPoint)
    }

    fun getLandingUrl(isOpenSignatureGuide: Boolean, isLogin: Boolean): String {
       // The guide opens only when requested and no reward points exist; otherwise the personal
       // page path goes through substLoginUrl with the login state.
       return if (isOpenSignatureGuide && !hasRewardPoint) {
            "/web/community/reward/signature/guide"
        } else {
            "/web/community/reward/signature/my".substLoginUrl(isLogin)
        }
    }
}
