/*
 * Fetches the maker banner through the use case's bannerApi, returning the model directly rather
 * than wrapped in a Result.
 */
package com.lornera.wadiz.view.main.home.mypage.maker

import com.lornera.wadiz.model.mypage.MakerBannerModel

internal class GetDataBannerFetch(
    private val useCase: MyWadizMakerUseCase
) {
    suspend operator fun invoke(): MakerBannerModel {
        return useCase.bannerApi()
    }
}
