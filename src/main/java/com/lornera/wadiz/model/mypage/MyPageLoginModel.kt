/*
 * Holds the state of the my-page login header. Title and image URI are MutableStateFlow values, so
 * collectors see later updates, while the club and benefit flags are fixed when the object is
 * built.
 */
package com.lornera.wadiz.model.mypage

import kotlinx.coroutines.flow.MutableStateFlow
import app.ext.toLoginUrl

data class MyPageLoginModel(
    val title: MutableStateFlow<String?> = MutableStateFlow(null),
    val imageUri: MutableStateFlow<String?> = MutableStateFlow(null),
    val isSupporterClub: Boolean = false,
    val isShowBenefit: Boolean = false
) {
    /**
     * Logged-in users get the funding-list path directly; otherwise the supporter path is passed
     * through toLoginUrl.
     */
    fun getProfileUrl(isLogin: Boolean): String =
        if (isLogin) "/web/wmypage/myprofile/fundinglist" else "/web/mywadiz/supporter".toLoginUrl()
}
