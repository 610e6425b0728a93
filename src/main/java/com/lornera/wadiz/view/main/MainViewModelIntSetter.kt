/*
 * Function object that stores each received Int in an ObservableInt, which notifies its observers
 * only when the value changes.
 */
package com.lornera.wadiz.view.main

import androidx.databinding.ObservableInt

private class MainViewModelIntSetter(private val observable: ObservableInt) : (Int) -> Unit {
    override fun invoke(code: Int) {
        observable.set(code)
    }
}
