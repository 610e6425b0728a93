package com.lornera.wadiz.model.startup

/**
 * One exhibition banner; title, image URL and link URL are all required, non-null strings.
 */
data class StartupExhibitionBannerModel(
    val title: String,      // 문서 타이틀
    val sydaTraPhotoUrl: String,  // 이미지
    val linkUrl: String     // 웹 url
)
