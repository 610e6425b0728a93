package com.lornera.wadiz.view.main

import af.a_2

private class MainViewModelErrorForwarderThird(private val tag: a_2.b_2) :
    (Throwable) -> Unit {
    /**
     * Only tag.e sees the error; this forwarder returns normally.
     */
    override fun invoke(t: Throwable) {
        tag.e(t)
    }
}
