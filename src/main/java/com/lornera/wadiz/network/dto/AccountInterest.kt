package com.lornera.wadiz.network.dto

import com.squareup.moshi.Json

// 관심사
data class AccountInterest(
    // 관심사 명
    @Json(name = "interestCdName")
    val interestCategoryName: String,

    // 관심사 cd
    @Json(name = "interestCd")
    val interestCode: String
)
