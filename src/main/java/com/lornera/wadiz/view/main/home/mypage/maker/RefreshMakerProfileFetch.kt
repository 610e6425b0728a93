/*
 * Makes the same makerProfileApi call as GetDataMakerProfileFetch, so a refresh gets a fresh
 * Result from the use case.
 */
package com.lornera.wadiz.view.main.home.mypage.maker

import com.lornera.wadiz.network.dto.makerpage.MakerPageDto

internal class RefreshMakerProfileFetch(
    private val useCase: MyWadizMakerUseCase
) {
    suspend operator fun invoke(): Result<MakerPageDto> {
        return useCase.makerProfileApi()
    }
}
