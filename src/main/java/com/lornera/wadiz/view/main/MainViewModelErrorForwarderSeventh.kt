package com.lornera.wadiz.view.main

import af.a_2

private class MainViewModelErrorForwarderSeventh(private val tag: a_2.b_2) :
    (Throwable) -> Unit {
    /**
     * Forwards the Throwable to tag.e and returns without rethrowing.
     */
    override fun invoke(t: Throwable) {
        tag.e(t)
    }
}
