/*
 * Holds no state and forwards UI event calls to the given delegate.
 */
package com.lornera.wadiz.view.main.home.lab.vibrate

import androidx.lifecycle.ViewModel
import app.ui.base.UiEvents

class LabVibrateViewModel(event: UiEvents) : ViewModel(), UiEvents by event {
    companion object
}
