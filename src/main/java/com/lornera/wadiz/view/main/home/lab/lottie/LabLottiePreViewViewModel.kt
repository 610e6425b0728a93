/*
 * Fetches curation cards once when the view model is created and publishes the menus of the first
 * QUICK_MENU card through a state flow, which stays null until the fetch ends.
 */
package com.lornera.wadiz.view.main.home.lab.lottie

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.base.UiEvents
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.home.search.QuickMenuItem
import com.lornera.wadiz.network.dto.home.QuickMenuType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class LabLottiePreViewViewModel(private val dataManager: DataManager, liveEventInterface: UiEvents) : ViewModel(), UiEvents by liveEventInterface {

    /**
     * Null means either not loaded yet or no usable quick-menu card; observers cannot tell these
     * apart.
     */
    val quickMenuState: MutableStateFlow<List<QuickMenuItem>?> = MutableStateFlow(null)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            quickMenuState.emit(getQuickMenu())
        }
    }

    private suspend fun getQuickMenu(): List<QuickMenuItem>? {
        return dataManager.getCurations(
            0,
            0,
            null,
            false,
            endUserId = dataManager.loadEncUserId(),
            waId = if(dataManager.isLogin.get()) null else dataManager.getWaIdCookieValue("wadiz.kr"),
        ).run {
            // Only the first matching card is used; if it is not a QuickMenuType, the safe cast
            // yields null.
            data.firstOrNull { it.cardType == "QUICK_MENU" }
        }.let {
            (it as? QuickMenuType)?.menus
        }
    }
}
