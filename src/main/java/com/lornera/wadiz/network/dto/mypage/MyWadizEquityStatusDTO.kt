/*
 * Titles default to empty, but url has no default and must be passed.
 */
package com.lornera.wadiz.network.dto.mypage

data class MyWadizEquityStatusDTO(
    val title: String? = "",
    val subTitle: String? = "",
    val url: String?,
    val progress: Int,
    val status: String
)
