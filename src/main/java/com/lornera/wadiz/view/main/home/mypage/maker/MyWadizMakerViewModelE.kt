/*
 * Passes the maker page list to makerUseCase.changeProfile and applies the result through
 * applyLoginModel; a null list is ignored.
 */
package com.lornera.wadiz.view.main.home.mypage.maker

import com.lornera.wadiz.model.mypage.MakerPage

class MyWadizMakerViewModelE(
    private val list: List<MakerPage>?,
    private val viewModel: MyWadizMakerViewModel
) {
    suspend fun run() {

        if (list == null) {
            return
        }

        val loginModel = viewModel.makerUseCase.changeProfile(list)
        viewModel.applyLoginModel(loginModel)
    }
}
