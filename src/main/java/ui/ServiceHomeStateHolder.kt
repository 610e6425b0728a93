package ui

import androidx.lifecycle.LiveData
import com.lornera.wadiz.view.main.rewards.ServiceHomeUIState
import kotlinx.coroutines.flow.StateFlow

/**
 * The display state of a service home screen: loading, skeleton and empty flags, the UI state,
 * the card ratio (as the "w:h" text and as a number) and whether the overlay is shown.
 */
interface ServiceHomeStateHolder {
    val loadingLiveData: LiveData<Boolean>
    val skeletonLiveData: LiveData<Boolean>
    val emptyStateLiveData: LiveData<Boolean>
    val uiStateLiveData: StateFlow<ServiceHomeUIState>
    val ratioLiveData: LiveData<String>
    val ratioValueLiveData: StateFlow<Float>
    val overlayVisibleLiveData: StateFlow<Boolean>
}
