package com.lornera.wadiz.view.main

import af.a_2

private class MainViewModelErrorForwarderFifth(private val tag: a_2.b_2) :
    (Throwable) -> Unit {
    /**
     * tag.e receives every error; the caller continues after it.
     */
    override fun invoke(t: Throwable) {
        tag.e(t)
    }
}
