package com.lornera.wadiz.model.mypage

import data.StateFlow
import data.StateFlowFactory.getMutableStateFlow
import app.ext.UrlUtils.toLoginUrl

/**
 * title and imageUri start as flows holding null, so observers see null until a value is set.
 */
data class MyPageLoginModel(
    val title: StateFlow<String?> = getMutableStateFlow(null as String?),
    val imageUri: StateFlow<String?> = getMutableStateFlow(null as String?),
    val isSupporterClub: Boolean = false,
    val isShowBenefit: Boolean = false
) {
    /**
     * Logged-in users go straight to the profile page. Anyone else gets the supporter path wrapped
     * by toLoginUrl.
     */
    fun getProfileUrl(isLogin: Boolean): String =
        if (isLogin) "/web/wmypage/myprofile/fundinglist" else toLoginUrl("/web/mywadiz/supporter")
}
