/*
 * Makes the same makerProjectApi call as GetDataMakerProjectFetch, so a refresh gets a fresh
 * Result from the use case.
 */
package com.lornera.wadiz.view.main.home.mypage.maker

import com.lornera.wadiz.network.dto.mypage.MakerProjectData

internal class RefreshMakerProjectFetch(
    private val useCase: MyWadizMakerUseCase
) {
    suspend operator fun invoke(): Result<MakerProjectData> {
        return useCase.makerProjectApi()
    }
}
