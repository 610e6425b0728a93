/*
 * One display ad whose four fields are all required.
 */
package com.lornera.wadiz.network.dto.mypage

data class MyWadizDisplayAd(
    val type: String,
    val url: String,
    val content: MyWadizContent,
    val seq: Int
)
