package com.lornera.wadiz.view.main

import af.a_2

private class MainViewModelErrorForwarder(private val tag: a_2.b_2) :
    (Throwable) -> Unit {
    /**
     * Each Throwable goes only to tag.e; nothing is rethrown from here.
     */
    override fun invoke(t: Throwable) {
        tag.e(t)
    }
}
