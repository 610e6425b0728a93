/*
 * Holds a maker page's display values, each with a default, so MakerPage() yields a placeholder
 * with id 0 and the default title.
 */
package com.lornera.wadiz.model.mypage

import androidx.databinding.ObservableBoolean

import com.lornera.wadiz.network.dto.makerpage.MakerClubGrade

open class MakerPage(
    val id: Long = 0L,
    var isDisplayMaker: ObservableBoolean = ObservableBoolean(false),
    val followCountString: String? = null,
    val followTodayString: String? = null,
    val title: String = "와디즈메이커 님",
    val image: String? = null,
    val link: String? = null,
    val state: MyPageMakerPageStateModel = MyPageMakerPageStateModel(),
    var index: Int = 0,
    val makerClubGrade: MakerClubGrade? = null,
    val nickname: String? = null,
){
    /**
     * Set once at construction from state: it is true only for an approved state with status None,
     * Low or Middle, so an approved High page gives false.
     */
    val isVisibleMakerStateCard:Boolean =
        state.isApproved && (state.status == MakerPageState.Middle || state.status == MakerPageState.Low || state.status == MakerPageState.None)

}
