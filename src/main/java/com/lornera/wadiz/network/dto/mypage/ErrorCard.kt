package com.lornera.wadiz.network.dto.mypage

/* 에러카드 모델 */
sealed interface ErrorCard {
    /**
     * Because the interface is sealed, its implementations must be declared in this package and
     * module.
     */
    val marginTop: Int
    val retryAction: () -> Unit
}
