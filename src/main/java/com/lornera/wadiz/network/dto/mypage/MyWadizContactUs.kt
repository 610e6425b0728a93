/*
 * The inquiry count is a String that defaults to empty, though null may still be passed.
 */
package com.lornera.wadiz.network.dto.mypage

data class MyWadizContactUs(
    val contactUsQty: String? = "" // 문의사항 건수
)
