/*
 * Loads the maker dashboard cards by forwarding to the use case's dashboardApi and passing its
 * Result through unchanged.
 */
package com.lornera.wadiz.view.main.home.mypage.maker

import com.lornera.wadiz.network.dto.mypage.MakerCardDTO

internal class GetDataDashboardListFetch(
    private val useCase: MyWadizMakerUseCase
) {
    suspend operator fun invoke(): Result<MakerCardDTO> {
        return useCase.dashboardApi()
    }
}
