package com.lornera.wadiz.view.main

import af.a_2

private class MainViewModelErrorForwarderFourth(private val tag: a_2.b_2) :
    (Throwable) -> Unit {
    /**
     * Passes the Throwable to tag.e without rethrowing it.
     */
    override fun invoke(t: Throwable) {
        tag.e(t)
    }
}
