/*
 * Function object that logs every Throwable passed to it as an error through the given Timber
 * forest.
 */
package com.lornera.wadiz.view.main

import timber.log.Timber

private class MainViewModelErrorForwarderThird(private val tag: Timber.Forest) :
    (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        tag.e(t)
    }
}
