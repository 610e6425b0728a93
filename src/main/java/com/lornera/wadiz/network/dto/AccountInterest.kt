package com.lornera.wadiz.network.dto

import json.JsonFieldName

// 관심사
data class AccountInterest(
    // 관심사 명
    @JsonFieldName(name = "interestCdName")
    val interestCategoryName: String,

    // 관심사 cd
    @JsonFieldName(name = "interestCd")
    val interestCode: String
)
