package com.lornera.wadiz.network.dto.makerpage

import androidx.databinding.ObservableBoolean
import com.lornera.wadiz.model.mypage.MakerPage
import com.lornera.wadiz.model.mypage.MyPageMakerPageStateModel
import app.ext.formatInt
import app.ext.nullIfEmptyOrZero
import java.io.Serializable

/**
 * 마이 페이지 - 메이커 페이지 정보
 */
data class MakerInfoDto(
    val corpNo: Long? = 0,
    val followCount: Int? = 0,
    val isDisplayMakerPage: Boolean? = false,
    val logoImageUrl: String? = null,
    val makerName: String? = null,
    val makerStudioUrl: String? = null,
    val pageStatusResponse: PageStatusInfoDto? = null,
    var landingUrl: String? = null,
    val followCountToday: Int? = 0,
    val makerPageCompletion: MakerPageCompletionDto? = null,
    val makerClubGrade: String? = null

) : Serializable {


    /**
     * Missing fields fall back to display defaults: an empty or null name shows " 크라우드 메이커 님", a
     * missing page status counts as approved, and an unknown or differently cased grade gives no
     * badge. nickname takes the raw name, so an empty name stays empty there.
     */
    fun toMakerPage(index: Int = 0) = MakerPage(
        id = corpNo ?: 0,
        isDisplayMaker = ObservableBoolean(isDisplayMakerPage ?: false),
        followCountString = followCount?.formatInt(),
        followTodayString = followCountToday?.formatInt()?.nullIfEmptyOrZero(),
        title = (makerName?.takeIf { it.isNotEmpty() } ?: " 크라우드 메이커") + " 님",
        image = logoImageUrl ?: "ic_zingugi_profile_01",
        link = makerStudioUrl,
        state = makerPageCompletion?.toMakerPageStateModel(
            isApproved = pageStatusResponse?.isApproved ?: true,
            rejectMessage = pageStatusResponse?.rejectMessage
        ) ?: MyPageMakerPageStateModel(),
        index = index,
        makerClubGrade = when (makerClubGrade) {
            "MEMBER" -> MakerClubGrade.MEMBER
            "GOLD" -> MakerClubGrade.GOLD
            "PLATINUM" -> MakerClubGrade.PLATINUM
            else -> null
        },
        nickname = makerName ?: ""
    )
}
