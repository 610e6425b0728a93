package com.lornera.wadiz.view.main

import af.a_2

private class MainViewModelErrorForwarderSecond(private val tag: a_2.b_2) :
    (Throwable) -> Unit {
    /**
     * The error is handed to tag.e and not rethrown to the caller.
     */
    override fun invoke(t: Throwable) {
        tag.e(t)
    }
}
