/*
 * Loads the maker project data by forwarding to the use case's makerProjectApi and passing its
 * Result through unchanged.
 */
package com.lornera.wadiz.view.main.home.mypage.maker

import com.lornera.wadiz.network.dto.mypage.MakerProjectData

internal class GetDataMakerProjectFetch(
    private val useCase: MyWadizMakerUseCase
) {
    suspend operator fun invoke(): Result<MakerProjectData> {
        return useCase.makerProjectApi()
    }
}
