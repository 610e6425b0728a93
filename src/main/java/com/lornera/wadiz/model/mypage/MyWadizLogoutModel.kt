/*
 * Picks a provider icon by searching the title for a social service name, leaving null when the
 * title is null or matches none.
 */
package com.lornera.wadiz.model.mypage

import com.lornera.wadiz.R

/**
 *  로그아웃시 로그인하길 원하는 소셜의 이미지 노출을 위한 모델
 */
data class MyWadizLogoutModel(
    val title: String? = null
){
    /**
     * The checks run top to bottom, so a title naming two providers gets the first one's icon.
     */
    val imageResId: Int? = when {
        title == null -> null
        title.contains("페이스북") -> R.drawable.ic_mypage_fb
        title.contains("애플") -> R.drawable.ic_mypage_apple
        title.contains("카카오") -> R.drawable.ic_mypage_kakao
        title.contains("네이버") -> R.drawable.ic_mypage_naver
        title.contains("구글") -> R.drawable.ic_mypage_google
        title.contains("트위터") -> R.drawable.ic_mypage_twitter
        else -> null
    }
}
