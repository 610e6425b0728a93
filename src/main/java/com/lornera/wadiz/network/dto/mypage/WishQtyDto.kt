package com.lornera.wadiz.network.dto.mypage

/*
* 위시 총 개수 데이터 클래스
* */

data class WishQtyDto(
    val totalQty: Int,
)
