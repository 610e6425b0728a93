package com.lornera.wadiz.view.main.home.mypage

import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizSupporterDTO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.await

/**
 * SupporterApiFetcher 클래스는 서포터 데이터를 가져오고, 결과를 Result로 반환합니다.
 */
internal class SupporterApiFetcher(
    private val model: MyWadizSupporterViewModel,
    private val scope: CoroutineScope
) {

    /**
     * 서포터 데이터를 가져옵니다.
     * 성공 시 데이터를, 실패 시 발생한 에러를 담은 Result를 반환합니다.
     */
    suspend operator fun invoke(): Result<ResponseMyWadizSupporterDTO> {
        // Awaits the Rx source, so any error, cancellation included, comes back as Result.failure
        // instead of being thrown.
        return runCatching {
            model.requestMyWadizSupporter().await()
        }
    }
}
