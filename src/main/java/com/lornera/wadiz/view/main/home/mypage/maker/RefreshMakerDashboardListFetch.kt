/*
 * Makes the same dashboardApi call as GetDataDashboardListFetch, so a refresh gets a fresh Result
 * from the use case.
 */
package com.lornera.wadiz.view.main.home.mypage.maker

import com.lornera.wadiz.network.dto.mypage.MakerCardDTO

internal class RefreshMakerDashboardListFetch(
    private val useCase: MyWadizMakerUseCase
) {
    suspend operator fun invoke(): Result<MakerCardDTO> {
        return useCase.dashboardApi()
    }
}
