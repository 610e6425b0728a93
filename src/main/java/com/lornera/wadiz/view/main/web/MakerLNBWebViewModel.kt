/*
 * Builds analytics screen-view data from the "url" saved-state argument, and delegates the
 * UiEvents interface to the injected instance.
 */
package com.lornera.wadiz.view.main.web

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.model.mypage.MakerTabEnum
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.ui.base.UiEvents as WadizCommonUseCase

@HiltViewModel
class MakerLNBWebViewModel @Inject constructor(
    private val stateHandle: SavedStateHandle,
    private val myWadizCommonUseCase: WadizCommonUseCase,
) : ViewModel(), WadizCommonUseCase by myWadizCommonUseCase {

    fun buildScreenViewData(): ScreenViewData {
        val url = stateHandle.get<String>("url")
        val tab = MakerTabEnum.from(url)
        // MAKER_AD selects the first title; every other result of MakerTabEnum.from gets the
        // second.
        val title = if (tab == MakerTabEnum.MAKER_AD) "메이커탭 광고" else "메이커탭 정산일"
        // A missing url is reported as an empty screenUrl.
        return ScreenViewData(screenUrl = url ?: "", screenTitle = title)
    }
}
