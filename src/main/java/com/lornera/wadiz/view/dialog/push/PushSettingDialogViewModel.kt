/*
 * Gives the push-setting dialog one tracking call, with each UiEvents method delegated to the
 * injected dispatcher.
 */
package com.lornera.wadiz.view.dialog.push

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.ui.base.UiEventDispatcher
import app.ui.base.UiEvents

@HiltViewModel
internal class PushSettingDialogViewModel @Inject constructor(
    private val liveEventComp: UiEventDispatcher
) : ViewModel(), UiEvents by liveEventComp {
    companion object

    fun sendEvent(event: Int, param: String) {
        // Kotlin delegation routes trackCode to liveEventComp, so the arguments pass through
        // unchanged.
        trackCode(event, param)
    }
}
