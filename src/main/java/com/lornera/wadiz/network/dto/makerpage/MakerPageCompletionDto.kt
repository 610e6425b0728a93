/*
 * Holds a maker page's creation status and converts it to the my-page state model.
 */
package com.lornera.wadiz.network.dto.makerpage

import com.lornera.wadiz.model.mypage.MyPageMakerPageStateModel
import java.io.Serializable

/**
 * 마이페이지 - 메이커 페이지 생성 관련 정보
 */
data class MakerPageCompletionDto(
    val corpNo: Long,
    val status: String?,
    val landingUrl: String?,
    val infoMessage: String? = ""
) : Serializable {

    /**
     * False for both null and empty messages, so only real text counts.
     */
    fun isSowSubTitle() = infoMessage.isNullOrEmpty().not()


    /**
     * A null isApproved counts as approved.
     */
    fun toMakerPageStateModel(isApproved: Boolean?, rejectMessage: String?) = MyPageMakerPageStateModel(
        pageState = status,
        corpNo = corpNo,
        isApproved = isApproved ?: true,
        rejectMessage = rejectMessage,
        landing = landingUrl,
        infoMessage = infoMessage ?: ""
    )
}
