package com.lornera.wadiz.network.dto.mypage

// displayAds.content.copy
data class MyWadizCopy(
    val main: String? = null,
    val sub: String? = null,
    val type: String? = null
)
