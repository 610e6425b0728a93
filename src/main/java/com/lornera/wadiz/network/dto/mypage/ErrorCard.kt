/*
 * Contract for error cards: top margin plus an optional retry callback.
 */
package com.lornera.wadiz.network.dto.mypage

/* 에러카드 모델 */
interface ErrorCard {
    val marginTop: Int
    val retryAction: (() -> Unit)?
}
