/*
 * Loads maker data for requestKey, publishes the maker list, reselects the stored maker, then
 * clears the loading state, resets dataLoader and posts an int event.
 */
package com.lornera.wadiz.view.main.home.mypage.maker

class MyWadizMakerViewModelG(
    private val refresh: Boolean,
    private val viewModel: MyWadizMakerViewModel,
    private val requestKey: String,
) {
    suspend fun run() {
        // A refresh skips showing the loading indicator, but hideLoading still runs below.
        if (refresh.not()) {
            viewModel.showLoading()
        }
        viewModel.requestMakerData(requestKey)
        val makerList = viewModel.loadMakerList()
        viewModel.makerList.value = makerList
        // A negative stored id is treated as no selection, so selectMaker is skipped.
        val makerId = viewModel.selectedMakerId.get().takeIf { it >= 0 }
        makerId?.let { viewModel.selectMaker(it) }
        viewModel.hideLoading()
        viewModel.dataLoader.reset2()
        viewModel.postEmptyIntEvent(16711696)
    }
}
