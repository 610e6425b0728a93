/*
 * Holds the bindable page label and delegates UiEvents members to the supplied event instance.
 */
package com.lornera.wadiz.view.zoom

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.ui.base.UiEvents

class PinchZoomViewModel(
    event: UiEvents
    ): ViewModel(),
    UiEvents by event {
    val statusText = ObservableField<String>()
}
