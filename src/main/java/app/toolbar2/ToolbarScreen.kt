package app.toolbar2

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.browser.LinkContract
import app.setting.SettingCategory
import app.ui.header.HeaderViewModelContract
import com.lornera.wadiz.view.base.BaseRxViewModel

/**
 * Header and link behaviour come entirely from the delegates; this class adds only modify state
 * and forwarding.
 */
class ToolbarScreen(
    private val toolbarInterface: HeaderViewModelContract,
    private val modifyInterface: ModifyActions,
    private val openContentsImpl: LinkContract
) : BaseRxViewModel(), HeaderViewModelContract by toolbarInterface,
    LinkContract by openContentsImpl {
    // Screen settings
    val openContentsEvent =
        MutableLiveData<Pair<SettingCategory, Bundle>>()
    // Modify state
    val modifyingState = MutableLiveData<Boolean>()

    /**
     * Event of completing modification
     */
    fun onModifyCompleted() {
        // The state is cleared before onModifyComplete runs.
        modifyingState.value = false
        modifyInterface.onModifyComplete()
    }

    /**
     * Invoke modifying
     */
    fun startModify() {
        // The state is set before onModifyStart runs, so observers see modifying during the
        // callback.
        modifyingState.value = true
        modifyInterface.onModifyStart()
    }

    /**
     * Setting modifying state
     *
     * @param isEnabled - Enabled value
     */
    fun setModifyEnabledState(isEnabled: Boolean) {
        modifyInterface.setModifyEnabled(isEnabled)
    }

    /**
     * Setting a modifying on toolbar
     *
     * @param show - Show boolean value
     */
    fun setModifyVisibleState(show: Boolean) {
        modifyInterface.setModifyVisible(show)
    }

}
