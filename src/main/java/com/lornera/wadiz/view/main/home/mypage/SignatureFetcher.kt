package com.lornera.wadiz.view.main.home.mypage

/**
 * SignatureFetcher 클래스는 시그니처 데이터를 불러옵니다.
 */
internal class SignatureFetcher(
    private val model: MyWadizSupporterViewModel
) {
    /**
     * Returns whatever model.loadSignature returns and adds no error handling.
     */
    suspend operator fun invoke() = model.loadSignature()
}
