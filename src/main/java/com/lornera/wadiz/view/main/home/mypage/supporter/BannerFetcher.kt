/*
 * Loads the MyWadiz banner through the view model's data manager as a suspend function taking a
 * scope, so callers get a response object rather than an exception.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

import app.codes.ServerResultCode
import com.lornera.wadiz.network.dto.mypage.MyWadizBannerDTO
import com.lornera.wadiz.network.dto.mypage.ResponseMyWadizBannerDTO
import kotlinx.coroutines.CoroutineScope

internal class BannerFetcher(
    private val model: MyWadizSupporterViewModel,
) : suspend (CoroutineScope) -> ResponseMyWadizBannerDTO {
    override suspend fun invoke(scope: CoroutineScope): ResponseMyWadizBannerDTO {
        // On failure the error is logged and an empty OK response is used instead
        return runCatching { model.dataManager.getMyWadizBanner() }
            .onFailure { e -> model.logErrorEntry("getMyWadizBanner 에러", e) }
            .getOrElse {
                // The fallback carries the OK result code and a default banner DTO, so later code
                // sees a success with empty content.
                ResponseMyWadizBannerDTO(
                    ServerResultCode.OK.code,
                    data = MyWadizBannerDTO()
                )
            }
    }
}
