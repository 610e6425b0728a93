/*
 * Fetches the MyWadiz banner from the app API, logs any thrown error through the view model, and
 * returns a default response instead of rethrowing.
 */
package com.lornera.wadiz.view.main.home.mypage

import com.lornera.wadiz.network.dto.mypage.MyWadizBannerDTO
import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizBannerDTO
import kotlinx.coroutines.CoroutineScope
import qf.ResponseCode

/**
 * BannerFetcher 클래스는 백엔드에서 배너 데이터를 가져오는 기능을 제공합니다.
 * 에러 발생 시 에러를 기록하고 기본값을 반환합니다.
 */
internal class BannerFetcher(
    private val model: MyWadizSupporterViewModel,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke(): ResponseMyWadizBannerDTO {
        val result = runCatching {
            model.getAppApi().getMyWadizBanner()
        }.onFailure { error ->
            model.logError("getMyWadizBanner 에러", error)
        }

        // On failure the caller still gets resultCode OK with an empty default MyWadizBannerDTO,
        // so no exception leaves this method.
        return if (result.isFailure) {
            ResponseMyWadizBannerDTO(
                resultCode = ResponseCode.OK.code,
                data = MyWadizBannerDTO()
            )
        } else {
            result.getOrThrow()
        }
    }
}
