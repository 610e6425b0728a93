/*
 * Picks a login-provider icon name from a row's title text. imageId has a default body, so
 * implementers only supply id and title.
 */
package com.lornera.wadiz.model.mypage

import androidx.databinding.ObservableField

interface MyWadizLogoutInterface {
    val id: Int
    var title: ObservableField<String>
    /**
     * Checks run in order and the first substring match wins; a null title or no match returns
     * null.
     */
    fun imageId(): String? =
        when {
            title.get()?.contains("페이스북") == true -> "ic_mywadiz_facebook"
            title.get()?.contains("애플") == true -> "ic_mywadiz_apple"
            title.get()?.contains("카카오") == true -> "ic_mywadiz_kakao_c"
            title.get()?.contains("네이버") == true -> "ic_mywadiz_naver_c"
            title.get()?.contains("구글") == true -> "ic_mywadiz_google_c"
            title.get()?.contains("트위터") == true -> "ic_mywadiz_twitter"
            else -> null
        }
}
