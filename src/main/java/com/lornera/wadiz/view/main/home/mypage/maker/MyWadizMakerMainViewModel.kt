/*
 * Keeps the state for a maker page with three fixed tabs: the selected tab index, a badge text
 * derived from the ad badge count, and a signal raised when the font scale changes. Through
 * ItemTypeSource, getItems returns the tab list and getCountFlow returns the index that selectTab
 * writes. getMakerTabBadges loads badge counts on the IO dispatcher and posts either NEW or null.
 * UI events are delegated to the injected UiEvents.
 */
package com.lornera.wadiz.view.main.home.mypage.maker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.base.UiEvents
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAppDataSource
import com.lornera.wadiz.model.mypage.MakerTabEnum
import com.lornera.wadiz.view.base.BaseRxViewModel
import app.ext.toNullIfZero
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import app.reorder.ItemTypeSource
import app.reorder.MakerTabType

class MyWadizMakerMainViewModel(
    private val liveEventInterface: UiEvents,
    private val stateHandle: SavedStateHandle,
    private val appDataSource: WadizAppDataSource
) : BaseRxViewModel(),
    ItemTypeSource,
    UiEvents by liveEventInterface {

    // region Data ========================================================================

    private val tabs: List<MakerTabEnum> = listOf(MakerTabEnum.MAKER_HOME, MakerTabEnum.MAKER_AD, MakerTabEnum.MAKER_SCHEDULE)

    /**
     * Stays null until getMakerTabBadges posts a value.
     */
    private val mutableBadgeText: MutableLiveData<String?> = MutableLiveData(null)
    val badgeTextValue: LiveData<String?>
        get() = mutableBadgeText

    /**
     * Starts at 0, the first entry of tabs; selectTab stores any position without checking it
     * against the three entries.
     */
    private val mutableTabPosition: MutableStateFlow<Int> = MutableStateFlow(0)
    private val tabPosition: StateFlow<Int>
        get() = mutableTabPosition

    // endregion ==========================================================================

    // region ItemTypeSource ==============================================================

    // getType(position) uses the interface's default implementation
    override fun getItems(): List<MakerTabEnum> = tabs

    // endregion ==========================================================================

    private var lastConfigValue: Float? = 0f
    /**
     * With one extra buffer slot, emit can return without waiting for a slow collector; with no
     * collector at all, the event is dropped.
     */
    private val mutableConfigChanged = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val configChangedValue: SharedFlow<Boolean> = mutableConfigChanged.asSharedFlow()

    /**
     * Returns the selected tab index, not a number of items.
     */
    override fun getCountFlow(): StateFlow<Int> {
        return tabPosition
    }

    // Emits only when the value differs from the last one seen
    fun onConfigurationChanged(fontScale: Float?) {
        viewModelScope.launch {
            // lastConfigValue starts at 0f, so a first call with 1.0f emits and a second 1.0f does
            // not; null counts as a distinct value, so it also triggers an emit.
            if (lastConfigValue != fontScale) {
                lastConfigValue = fontScale
                mutableConfigChanged.emit(true)
            }
        }
    }

    fun selectTab(position: Int) {
        mutableTabPosition.value = position
    }

    fun getMakerTabBadges() {
        // This runs off the main thread, so the result is set with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val makerTabBadges = appDataSource.getMakerTabBadges()
                val adBadgeCount = makerTabBadges.data.adBadgeCount
                mutableBadgeText.postValue(
                    if (adBadgeCount == null || adBadgeCount.toNullIfZero() == null) {
                        null
                    } else {
                        "NEW"
                    }
                )
            } catch (e: Throwable) {
                // A failure is only logged, and the badge text keeps its previous value.
                Timber.e(e)
            }
        }
    }
}
