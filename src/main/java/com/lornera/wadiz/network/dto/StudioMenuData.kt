/*
 * Holds the studio menu payload: opening order, a message list defaulting to
 * MyWadizSupporterViewModel.categoryTitles, question cards, bridge banners, and optional buttons
 * and maker item. The init block finishes construction by tagging the two optional buttons with
 * fixed event categories.
 */
package com.lornera.wadiz.network.dto

import androidx.annotation.Keep
import com.lornera.wadiz.view.main.home.mypage.supporter.MyWadizSupporterViewModel

data class StudioMenuData(
    val openingOrder : Long = 0,
    val doingMessage : List<String> = MyWadizSupporterViewModel.categoryTitles,
    val questionCards : List<QuestionCard> = emptyList(), // 질문 목록
    val bridgePageBanners : List<BridgePageBanner> = emptyList(),
    val projectStart : SubIconButton? = null,
    val makerPageRegistration : MakerListItem? = null,
    val aiAdvisor : SubIconButton? = null, // AI어드바이저
){
    /**
     * Runs after the properties are set. Because eventCategory is a var, the passed-in button
     * object itself is changed. Null buttons are skipped.
     */
    init{
        // 프로젝트 만들기
        projectStart?.eventCategory = "프로젝트 만들기"
        // AI 어드바이저
        aiAdvisor?.eventCategory = "AI어드바이저"
    }
    @Keep
    data class QuestionCard(
        val url : String?,
        val icon : String?,
        val text : String?,
        val backColor : String?,
    )
    @Keep
    data class BridgePageBanner(
        val url : String?,
        val icon : String?,
        val text : String?,
    )
    @Keep
    data class SubIconButton(
        val icon : String? = null,
        val text : String? = null,
        val url : String? = null,
        var eventCategory : String?
    )

    @Keep
    data class MakerListItem(
        val icon : String? = null,
        val text : String? = null,
        val url1 : String? = null,
        val url2 : String? = null,
    )
}
