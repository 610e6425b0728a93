/*
 * Adapts a lambda to a data-binding property callback, casting each changed observable to
 * ObservableBoolean before passing it on.
 */
package com.lornera.wadiz.view.main.component.banner.sliding

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

class ObservableCallback(private val callback: (ObservableBoolean) -> Unit) :
    Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(observable: Observable, propertyId: Int) {
        callback.invoke(observable as ObservableBoolean)
    }
}
