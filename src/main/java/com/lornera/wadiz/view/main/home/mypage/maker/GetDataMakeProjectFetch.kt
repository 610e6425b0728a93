/*
 * Loads the maker's own project data by forwarding to the use case's makeProjectApi and passing
 * its Result through unchanged.
 */
package com.lornera.wadiz.view.main.home.mypage.maker

import com.lornera.wadiz.network.dto.mypage.MyWadizMakerDTO

internal class GetDataMakeProjectFetch(
    private val useCase: MyWadizMakerUseCase
) {
    suspend operator fun invoke(): Result<MyWadizMakerDTO> {
        return useCase.makeProjectApi()
    }
}
